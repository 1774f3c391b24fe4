/*
 * Declares one asynchronous call that reports progress data for the work identified by a UUID,
 * returning a ListenableFuture.
 */
package app.work.runtime;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ProgressUpdater {

    ListenableFuture<Void> updateProgress(Context context,
            UUID id,
            androidx.work.b_2 data);
}
