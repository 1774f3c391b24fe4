package io.wondrous.sns.util.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Callback to be notified of when dialog fragments have been dismissed
 */
public interface OnDialogFragmentDismissListener {

    /**
     * Callback invoked when a dialog fragment has been dismissed.
     *
     * @param fragment dialog fragment that was dismissed
     * @param tag optional tag value
     */
    void onDialogFragmentDismissed(@NonNull DialogFragment fragment, @Nullable String tag);

}
