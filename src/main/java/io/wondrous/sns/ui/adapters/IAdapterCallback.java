package io.wondrous.sns.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callback an adapter reports item clicks to; the clicked item view is passed so the receiver can look up
 * its adapter position.
 */
public interface IAdapterCallback {

    void onItemClicked(@NonNull View itemView);
}
