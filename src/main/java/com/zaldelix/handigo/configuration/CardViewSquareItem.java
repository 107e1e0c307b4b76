/*
 * Card view forced to be square, with each side equal to the width it is offered. Its saved state
 * is wrapped in BundleSaveState on save and unwrapped on restore.
 */
package com.zaldelix.handigo.configuration;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class CardViewSquareItem extends CardView {

    public CardViewSquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableSaveState();
    }

    private void enableSaveState() {
        setSaveEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredSide = MeasureSpec.getSize(widthMeasureSpec);
        // The exact height spec lets children lay out inside the square rather than in the
        // parent's height.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredSide, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        // Example: a width spec of 400 px gives a 400 by 400 card, whatever height was offered.
        setMeasuredDimension(desiredSide, desiredSide);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the state having been produced by onSaveInstanceState below; any
        // other Parcelable type throws ClassCastException.
        BundleSaveState bundleSaveState = (BundleSaveState) state;
        super.onRestoreInstanceState(state);
        bundleSaveState.getBundle();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Wraps the parent state; the bundle inside stays empty, since nothing is put into it.
        return new BundleSaveState(parcelable);
    }
}
