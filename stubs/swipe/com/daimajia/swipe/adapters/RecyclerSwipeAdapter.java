// Stands in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (daimajia AndroidSwipeLayout, not served).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

/**
 * A RecyclerView adapter whose rows are SwipeLayouts; itemManager keeps their open state as rows
 * are recycled.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected SwipeItemRecyclerMangerImpl itemManager = new SwipeItemRecyclerMangerImpl(this);

    /** The id of the SwipeLayout inside the row at this position. */
    public abstract int getSwipeLayoutId(int position);

    public void setMode(Attributes.Mode mode) {
        itemManager.setMode(mode);
    }
}
