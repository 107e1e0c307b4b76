/*
 * Square card view sized so that about two and a half cards fit across the available width, after
 * subtracting the padding_medium dimension on both sides. Like CardViewSquareItem, it wraps its
 * saved state in BundleSaveState.
 */
package com.zaldelix.handigo.configuration;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.handigo.lavela.R;

public class CardViewSquareItemDining extends CardView {

    public CardViewSquareItemDining(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableSaveState();
    }

    private void enableSaveState() {
        setSaveEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDimension returns pixels, so the padding can be subtracted directly from the spec
        // size.
        float paddingLet = getResources().getDimension(R.dimen.padding_medium);

        // Square side: available width without padding on both sides, divided by 2.5
        float widthRectum = (MeasureSpec.getSize(widthMeasureSpec) - (paddingLet * 2));
        // Example: a width of 1080 px with 16 px padding gives (1080 - 32) / 2.5 = 419.2,
        // truncated to 419 px.
        int desiredSide = (int) (widthRectum / 2.5);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredSide, MeasureSpec.EXACTLY);

        // The same exact spec is used for both width and height, so children are measured at the
        // square side rather than at the parent's width.
        super.onMeasure(newHeightMeasureSpec, newHeightMeasureSpec);
        setMeasuredDimension(desiredSide, desiredSide);

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the state coming from onSaveInstanceState below; any other Parcelable
        // type throws ClassCastException.
        BundleSaveState bundleSaveState = (BundleSaveState) state;
        super.onRestoreInstanceState(state);
        bundleSaveState.getBundle();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        return new BundleSaveState(parcelable);
    }
}
