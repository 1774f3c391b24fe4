/*
 * Saves state into a non-null Parcelable and restores from one.
 */
package app.state;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface StateHolder {
    @NonNull
    Parcelable saveState();

    void restoreState(@NonNull Parcelable state);
}
