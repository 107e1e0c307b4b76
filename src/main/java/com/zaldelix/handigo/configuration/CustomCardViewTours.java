/*
 * Card view that keeps the full width it is offered and sets its height to three tenths of that
 * width, passing the new height to CardView as an exact spec.
 */
package com.zaldelix.handigo.configuration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class CustomCardViewTours extends CardView {

    public CustomCardViewTours(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int convert = 3 ;
        int ratio = 10;
        // Multiplies before dividing so integer division loses less. Example: 1080 px wide gives
        // 3240 / 10 = 324 px high.
        int desiredSide = (convert * MeasureSpec.getSize(widthMeasureSpec)) / ratio;
        int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredSide, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        // Reports the full offered width with the derived height, so the height it was offered
        // plays no part.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredSide);
    }

}
