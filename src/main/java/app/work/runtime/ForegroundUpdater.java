package app.work.runtime;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * The future carries Void, so only completion or failure is reported, never a value.
 */
public interface ForegroundUpdater {

    /**
     * @param context        the {@link Context}
     * @param id             the id of the work.
     * @param foregroundInfo information about the notification and the foreground service type.
     * @return a {@link ListenableFuture} of {@link Void}.
     */
    ListenableFuture<Void> setForegroundAsync(Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
