package com.meetme.util.android.recyclerview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This defines an event fired when a {@link androidx.recyclerview.widget.RecyclerView.v_2} has been bound (or rebound) with a
 * RecyclerView.h_2 within a RecyclerView.
 */
public interface OnViewBoundListener {

    /**
     * Called when the view holder has been bound or rebound
     *
     * @param viewHolder The viewholder that has just been bound
     * @param position The adapter position at which it was bound
     */
    void onViewHolderBound(RecyclerView.v_2 viewHolder, int position);
}
