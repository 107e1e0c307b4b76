// Stands in for com.daimajia.swipe.SwipeLayout (daimajia AndroidSwipeLayout, not served): a row that slides aside to show a drag view.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The last child is the surface; the views given to addDrag lie beside it (PullOut) or under it
 * (LayDown). A horizontal drag moves the surface; on release the row opens when dragged past half
 * the drag view's width, otherwise it closes. Only the Left and Right edges are handled.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private ShowMode showMode = ShowMode.PullOut;
    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;

    /** The surface's horizontal offset: 0 closed, minus the right view's width open to the right. */
    private int offset;
    private float downX, downY;
    private int downOffset;
    private boolean dragging;
    private boolean moved;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public Status getOpenStatus() {
        if (offset == 0) {
            return Status.Close;
        }
        return offset == openOffset() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void close() {
        close(true, true);
    }

    /**
     * The smooth flag is ignored, so the surface jumps to its open position in one step; the
     * library's open(true, ...) animates it there.
     */
    public void open(boolean smooth, boolean notify) {
        if (getOpenStatus() == Status.Open) {
            return;
        }
        if (notify && offset == 0) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        }
        moveTo(openOffset());
        if (notify) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
        }
    }

    /**
     * As in open, smooth is ignored and the row snaps shut, where the library animates the close.
     */
    public void close(boolean smooth, boolean notify) {
        if (offset == 0) {
            return;
        }
        if (notify && getOpenStatus() == Status.Open) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        }
        moveTo(0);
        if (notify) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
        }
    }

    private int width(DragEdge edge) {
        View v = dragViews.get(edge);
        if (v == null) {
            return 0;
        }
        return v.getMeasuredWidth() > 0 ? v.getMeasuredWidth() : Math.max(0, v.getLayoutParams() == null ? 0 : v.getLayoutParams().width);
    }

    private int openOffset() {
        // When drag views lie on both edges, open() and the release snap always use the right one;
        // the library opens the edge currently being dragged.
        return dragViews.containsKey(DragEdge.Right) ? -width(DragEdge.Right) : width(DragEdge.Left);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        place();
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, offset, 0);
        invalidate();
    }

    private View surface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!dragViews.containsValue(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    private void place() {
        int w = getWidth(), h = getHeight();
        View surface = surface();
        if (surface != null) {
            surface.layout(offset, 0, offset + w, h);
        }
        View right = dragViews.get(DragEdge.Right);
        if (right != null) {
            int rw = width(DragEdge.Right);
            if (showMode == ShowMode.PullOut) {
                right.layout(offset + w, 0, offset + w + rw, h);
            } else {
                right.layout(w - rw, 0, w, h);
            }
        }
        View left = dragViews.get(DragEdge.Left);
        if (left != null) {
            int lw = width(DragEdge.Left);
            if (showMode == ShowMode.PullOut) {
                left.layout(offset - lw, 0, offset, h);
            } else {
                left.layout(0, 0, lw, h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    int min = -width(DragEdge.Right), max = width(DragEdge.Left);
                    int next = Math.max(min, Math.min(max, downOffset + (int) dx));
                    if (next != offset) {
                        if (offset == 0) {
                            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
                        } else if (getOpenStatus() == Status.Open) {
                            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
                        }
                        moved = true;
                        moveTo(next);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Both velocities are always reported as zero, where the library passes the
                    // tracked release velocity and lets a fast flick open or close the row. Here
                    // the choice rests on distance alone: with a right view 80 wide, a release at
                    // -41 opens (82 > 80) and a release at -40 closes.
                    for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, 0, 0);
                    if (moved) {
                        int full = Math.abs(openOffset());
                        boolean opened = full > 0 && Math.abs(offset) * 2 > full;
                        moveTo(opened ? openOffset() : 0);
                        for (SwipeListener l : new ArrayList<>(listeners)) {
                            if (opened) l.onOpen(this); else l.onClose(this);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
        moved = false;
    }
}
