package com.meetme.util.android.recyclerview.fragment;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Interface to give access to adapter state for saving and restoring
 */
public interface StatefulAdapter {

    /**
     * Restore adapter state that was previously saved
     *
     * @param state new Parcelable to replace state with
     */
    void restoreState(@NonNull Parcelable state);

    /**
     * Provide state from the adapter to be saved
     *
     * @return Parcelable of adapter state
     */
    @NonNull
    Parcelable saveState();
}
