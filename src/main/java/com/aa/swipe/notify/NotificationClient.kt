package com.aa.swipe.notify

import android.app.Notification
import android.content.Context
import androidx.fragment.app.FragmentActivity

interface NotificationClient {

    /**
     * Returns a check that can prompt for the notification permission. onResult receives the grant
     * result and may be null.
     */
    fun registerPermissionCheck(activity: FragmentActivity, onResult: ((Boolean) -> Unit)? = null) :PermissionCheck
    /**
     * Opens the system page holding this app's notification settings.
     */
    fun openNotificationSettings(context: Context)

    /**
     * Reports on the user's permission to send notifications.
     */
    fun reportPermissionStatus()

    /**
     * Reflects only the runtime permission grant, not whether the user has switched this app's
     * notifications off.
     */
    fun isNotificationPermissionGranted(context: Context): Boolean

    /**
     * Shows a notification
     *
     * @param notifyId id of notification
     * @param notification created notification to be shown
     */
    fun showNotification(notifyId :Int, notification: Notification)

    /**
     * Shows a notification
     *
     * @param tag tag of notification
     * @param notifyId id of notification
     * @param notification created notification to be shown
     */
    fun showTaggedNotification(tag: String?, notifyId: Int, notification: Notification)

    /**
     * Cancels all currently active and pending notifications displayed by this app with
     * the exception of push notifications tied to the foreground service.
     */
    fun cancelAll()

    /**
     * Cancels the notification with a specific tag and notification id.
     */
    fun cancelNotification(tag: String?, notifyId: Int)

    /**
     * Cancels notifications on the specified channels
     *
     * @param channelId ids of channels for which to remove notifications
     */
    fun cancelChannels(vararg channelId: String)


}
