/*
 * View that takes the width it is offered and measures its height at one third of the offered
 * height.
 */
package com.zaldelix.handigo.configuration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomViewGradient extends View {
    public CustomViewGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: an offered height of 900 px becomes an exact 300 px spec, with integer division
        // dropping any remainder.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)/3, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        setMeasuredDimension(widthSize, newHeightMeasureSpec);
    }
}
