package com.meetme.util.android.recyclerview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * T bounds the wrapped adapter's type parameter, and getAdapter returns an adapter typed by T.
 */
public interface RecyclerAdapterWrapper<T extends RecyclerView.v_2> {

    /**
     * Retrieve the wrapped RecyclerView adapter instance
     */
    RecyclerView.h_2<T> getAdapter();
}
