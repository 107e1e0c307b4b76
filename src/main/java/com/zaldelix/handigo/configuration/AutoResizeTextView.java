/*
 * Keeps the text on one line by shrinking its font in one-pixel steps until the current text fits
 * within the view's width minus its left and right padding. The size is held between a maximum and
 * a minimum of 9 px. The constructor reads the layout's textSize and sets the maximum to the
 * larger of that value and the current size. Measuring, width changes and text changes all rerun
 * the same fitting routine, which then remeasures the view at its existing size.
 */
package com.zaldelix.handigo.configuration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Fallback of 30 px, used when the layout sets no textSize; the constructor replaces it with
     * the layout value.
     */
    int defaultTextSize = 30;
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int[] textSizeAttr = new int[]{android.R.attr.textSize};
        TypedArray a = getContext().obtainStyledAttributes(attrs, textSizeAttr);
        // getDimensionPixelSize returns the value in pixels, so the maximum size and this default
        // are both in px.
        defaultTextSize = a.getDimensionPixelSize(0, defaultTextSize);
        a.recycle();

        initTextSizes();
    }

    private void initTextSizes() {
        // getTextSize is already in pixels, so the comparison with defaultTextSize compares px
        // with px.
        maxTextSize = getTextSize();
        if (maxTextSize < defaultTextSize) {
            maxTextSize = defaultTextSize;
        }
        // Lower bound in px; the loop in resizeText clamps to this value and never goes below it.
        minTextSize = 9;
    }

    /**
     * Suppresses the lint warning for calling super.onMeasure from outside onMeasure at the end of
     * this method.
     */
    @SuppressLint("WrongCall")
    private void resizeText(String body, int width) {
        // onTextChanged passes getWidth(), which is 0 before the first layout, so fitting is
        // skipped until a real width is known.
        if (width <= 0) return;

        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        float trySize = maxTextSize;

        // Shrink the text one pixel at a time until it fits or the minimum size is reached
        setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        // setTextSize updates the paint, so each measureText call sees the size just set. Example:
        // starting at 30, the size steps to 29, 28 and so on, stopping at the first size where the
        // text width is within availableWidth.
        while ((trySize > minTextSize) && (getPaint().measureText(body) > availableWidth)) {
            trySize -= 1;
            // When a step reaches the minimum, the size is clamped and the loop stops without
            // measuring again, so text that is still too wide is drawn at the minimum size.
            if (trySize <= minTextSize) {
                trySize = minTextSize;
                break;
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        // Remeasures at the view's current measured size with EXACTLY specs, so the new font
        // changes the text layout but not the view's dimensions.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the measured width and height read in resizeText are already set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        resizeText(getText().toString(), width);
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        // Only width changes matter for fitting, so height-only changes are ignored.
        if (w != oldw) {
            resizeText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        resizeText(text.toString(), getWidth());
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Takes pixels and does not refit; the new bound applies from the next measure or text change.
     */
    public void setMaxTextSize(int size) {
        this.maxTextSize = size;
    }

    public void setMinTextSize(int minSize) {
        this.minTextSize = minSize;
    }

}
