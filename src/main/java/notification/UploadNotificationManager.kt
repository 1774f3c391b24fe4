package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.aa.swipe.R

/**
 * Posts the photo upload notification for UploadWorker: a progress bar while the queue uploads,
 * replaced by a summary once the worker is done.
 */
class UploadNotificationManager(private val context: Context) {

    private val manager = NotificationManagerCompat.from(context)

    /** Shows "photo [current] of [total]" with [progress] (0..100) of the whole batch. */
    fun showProgress(current: Int, total: Int, progress: Int) {
        notify(
            builder()
                .setContentTitle(context.getString(R.string.upload_notification_progress, current, total))
                .setProgress(100, progress, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
        )
    }

    /** Replaces the progress notification with how many of [total] photos were uploaded. */
    fun showCompleted(completed: Int, total: Int) {
        notify(
            builder()
                .setContentTitle(context.getString(R.string.upload_notification_completed, completed, total))
                .setAutoCancel(true)
        )
    }

    private fun builder(): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.upload_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
    }

    private fun notify(builder: NotificationCompat.Builder) {
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, builder.build())
        }
    }

    companion object {
        private const val CHANNEL_ID = "photo_uploads"
        private const val NOTIFICATION_ID = 4101
    }
}
