/*
 * Contract for fetching a CoreValue for an AdCard request, delivered as a Task.
 */
package app.intent.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface ResultClient {
    @Deprecated
    @NonNull
    Task<CoreValue> fetchResult(@NonNull AdCard request);
}
