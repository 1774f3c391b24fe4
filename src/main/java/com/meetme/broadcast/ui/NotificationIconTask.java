package com.meetme.broadcast.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import androidx.core.app.NotificationManagerCompat;

/**
 * Asynchronous task that can be used for loading remote images to display to the user through the
 * notification area.
 */
public class NotificationIconTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Callback that is executed on a background thread. If there is any significant processing of
     * data locally then it should be performed (or can be performed) on this thread instead of
     * the UI thread.
     */
    public interface IconCallback {
        /**
         * Called on the background thread to load the Bitmap for the notification using the
         * remoteId.
         * @param remoteId Remote uri identifying the resource
         * @return Loaded bitmap, or null if no bitmap was available.
         */
        @WorkerThread
        @Nullable
        Bitmap loadBitmap(@NonNull Context context, @NonNull String remoteId);
    }

    public IconCallback callback;
    public Context context;
    public NotificationCompat.Builder builder;
    /**
     * -1 means no notification; onPostExecute posts only for ids above -1.
     */
    public int notificationId = -1;

    public NotificationIconTask(Context context, NotificationCompat.Builder builder,
                                @NonNull IconCallback callback, int notificationId) {
        // Only the application context is kept.
        this.context = context.getApplicationContext();
        this.builder = builder;
        this.notificationId = notificationId;
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        // Only the first string is used; further arguments are ignored.
        if (strings != null && strings.length > 0 && this.callback != null) {
            // Get the string for the remote file.
            String path = strings[0];

            try {
                bitmap = this.callback.loadBitmap(this.context, path);
            } catch (Exception e) {
                // Any load failure is treated as no bitmap, so the notification is left unchanged.
                bitmap = null;
            }
        }

        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // The notification is reposted with the icon only when every part is still present.
        if (bitmap != null && context != null && builder != null && notificationId > -1) {
            builder.setLargeIcon(bitmap);
            NotificationManagerCompat.from(this.context).notify(this.notificationId, builder.build());
        }

        // Clean up.
        this.builder = null;
        // References are dropped after the first result, so a finished task keeps no context,
        // builder or callback.
        this.context = null;
        this.callback = null;
    }
}
