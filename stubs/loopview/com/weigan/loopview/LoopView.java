// Stand-in for com.weigan:loopview's LoopView (library not served): only the members the app calls.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the selected item is drawn in the middle with its neighbours above and
 * below. Dragging up or down by whole rows moves the selection, and the listener hears the index
 * that comes to rest.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<String>();
    private OnItemSelectedListener listener;
    private int selectedIndex;
    private float downY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selectedIndex = clamp(selectedIndex);
        invalidate();
    }

    /** Sets the item shown at rest before any drag; the listener is not told. */
    public void setInitPosition(int position) {
        selectedIndex = clamp(position);
        invalidate();
    }

    private int clamp(int position) {
        if (items.isEmpty() || position < 0) return 0;
        return Math.min(position, items.size() - 1);
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = selectedIndex + offset;
            if (index < 0 || index >= items.size()) continue;
            float y = middle + offset * rowHeight() + centerPaint.getTextSize() / 3;
            canvas.drawText(items.get(index), getWidth() / 2f, y, offset == 0 ? centerPaint : outerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging upwards brings the following items into the middle.
                int rows = Math.round((downY - event.getY()) / rowHeight());
                int index = clamp(selectedIndex + rows);
                if (rows != 0 && !items.isEmpty()) {
                    selectedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onItemSelected(selectedIndex);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
