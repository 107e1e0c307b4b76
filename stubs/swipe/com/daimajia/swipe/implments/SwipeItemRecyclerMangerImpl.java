// Stands in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (daimajia AndroidSwipeLayout, not served).
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers which positions are open, closes the others in Single mode, and restores a row's
 * state when a recycled SwipeLayout is bound to another position.
 */
public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private final Map<SwipeLayout, RowListener> rows = new WeakHashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
    }

    public void bindView(View view, int position) {
        SwipeLayout swipeLayout = view.findViewById(adapter.getSwipeLayoutId(position));
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        RowListener row = rows.get(swipeLayout);
        if (row == null) {
            row = new RowListener();
            rows.put(swipeLayout, row);
            swipeLayout.addSwipeListener(row);
        }
        row.position = position;
        shownLayouts.add(swipeLayout);
        // The stub opens or closes the row at once while binding, without animation; in the
        // library the manager applies the remembered state from a layout listener when the
        // SwipeLayout next lays out.
        if (openPositions.contains(position)) {
            swipeLayout.open(false, false);
        } else {
            swipeLayout.close(false, false);
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new HashSet<>(shownLayouts)) {
            layout.close();
        }
    }

    public void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : new HashSet<>(shownLayouts)) {
            if (layout != keep) {
                layout.close();
            }
        }
    }

    private class RowListener implements SwipeLayout.SwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
            }
            openPositions.add(position);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }
}
