/*
 * Implements NotificationClient on top of a NotificationManager: it builds the app's notification
 * channels, posts and cancels notifications, handles the post-notification permission and reports
 * the enabled state to analytics. Channel creation runs in a coroutine on the provider's
 * computeScope. Below Android 13 that coroutine starts at once when registerPermissionCheck is
 * called; otherwise it starts only after the user grants the permission. Subclasses override
 * setupChannels and call super to add their own channels after the base ones.
 */
package com.aa.swipe.notify

import analytics.AnalyticsEventBuilder
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.launch

open class NotificationClientBase(
    private val context: Context,
    private val scopeManager: CoroutineScopeProvider,
    private val manager: NotificationManager,
    private val eventTrackingManager: EventTrackingManager,
) : NotificationClient {

    companion object {
        /**
         * Fixed registry key for the permission request, used for every activity that registers.
         */
        private const val notificationPermCheckKey = "SwipeNotifyClient#PostNotification"
    }

    override fun registerPermissionCheck(
        activity: FragmentActivity,
        onResult: ((Boolean) -> Unit)?
    ): PermissionCheck {

        // Below Android 13 there is no runtime notification permission, so channels are set up
        // right away and the returned check has no launcher, which makes requestPermission return
        // false.
        val check: PermissionCheck = if (isLegacyPermissionModel()) {
            launchChannelSetup()
            PostNotificationPermission()
        } else {
            // The result of the request goes to onPermissionResult, which starts channel setup
            // only on a grant and then forwards the result to onResult.
            val request = activity.activityResultRegistry.register(
                notificationPermCheckKey,
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                onPermissionResult(onResult, isGranted)
            }

            PostNotificationPermission(
                launcher = request
            )
        }
        return check
    }

    /**
     * Creates default, messages and promotions at default importance with the app's sound, plus a
     * low-importance badge channel; only messages and promotions show badges. Each description is
     * the shared main description, a space, then the channel name. Because channel ids are fixed,
     * calling this again updates the existing channels instead of adding new ones.
     */
    open suspend fun setupChannels() {

        // android.resource URI built from the package name and the raw resource id, shared by the
        // three channels that play a sound.
        val defaultSoundUri =
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.navvi}".toUri()

        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

        // Default Notification
        val default = NotificationChannel(
            "defaultNotificationChannel",
            getStringResource(R.string.channel_name_default),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "${getStringResource(R.string.channel_description_main)} ${getStringResource(R.string.channel_name_default)}"
            setShowBadge(false)

            setSound(defaultSoundUri, audioAttributes)
        }
        getManager().createNotificationChannel(default)

        // DM Notification
        val messages = NotificationChannel(
            "messagesNotificationChannel",
            getStringResource(R.string.channel_name_messages),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "${getStringResource(R.string.channel_description_main)} ${getStringResource(R.string.channel_name_messages)}"
            setShowBadge(true)

            setSound(defaultSoundUri, audioAttributes)
        }
        getManager().createNotificationChannel(messages)

        // Promotion Notification
        val promotions = NotificationChannel(
            "promotionNotificationChannel",
            getStringResource(R.string.channel_name_promotions),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "${getStringResource(R.string.channel_description_main)} ${getStringResource(R.string.channel_name_promotions)}"
            setShowBadge(true)

            setSound(defaultSoundUri, audioAttributes)
        }
        getManager().createNotificationChannel(promotions)

        // Badge Notification (silent)
        val badge = NotificationChannel(
            "badgeNotificationChannel",
            getStringResource(R.string.channel_name_badge),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "${getStringResource(R.string.channel_description_main)} ${getStringResource(R.string.channel_name_badge)}"
            setShowBadge(false)
            // Clears the pattern and turns vibration off, so badge-only notifications do not
            // vibrate.
            vibrationPattern = null
            enableVibration(false)
        }

        getManager().createNotificationChannel(badge)
    }

    override fun showNotification(notifyId :Int, notification: Notification) {
        manager.notify(notifyId, notification)
    }

    override fun showTaggedNotification(tag: String?, notifyId: Int, notification: Notification) {
        manager.notify(tag, notifyId,notification)
    }

    override fun cancelAll() {
        manager.cancelAll()
    }

    override fun cancelNotification(tag: String?, notifyId: Int) {
        manager.cancel(tag, notifyId)
    }

    override fun cancelChannels(vararg channelId: String) {
        // Matches only notifications still shown, since the list comes from activeNotifications,
        // and cancels each one by its own tag and id; with no channel ids given, nothing is
        // cancelled.
        for(sbn in getActiveStatusBarNotifications().filter { it.notification.channelId in channelId }) {
            manager.cancel(sbn.tag, sbn.id)
        }
    }

    fun getStringResource(@StringRes resId: Int) = context.getString(resId)

    fun launchChannelSetup() {
        // The job is not returned, so callers cannot wait for the channels to exist before posting
        // to them.
        scopeManager.computeScope.launch {
            setupChannels()
        }
    }

    /**
     * Returns true outright below Android 13; from 13 on it checks the runtime grant, unlike
     * reportPermissionStatus, which asks areNotificationsEnabled.
     */
    override fun isNotificationPermissionGranted(context: Context): Boolean =
        isLegacyPermissionModel()
                || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    override fun reportPermissionStatus() {
        // Uses the user's enabled setting, so on versions without the runtime permission a user
        // who switched notifications off is still reported as Denied.
        val status = if (NotificationManagerCompat.from(context).areNotificationsEnabled())
            "Authorized" else "Denied"
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("NOTIFICATIONS_GRANTED")
                .setParams(hashMapOf("Status" to status))
                .build()
        )
    }

    override fun openNotificationSettings(context: Context) {
        // Directs the user to the app's notification settings page.
        val fallbackIntent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // The new-task flag lets this start from a context that is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(fallbackIntent)
    }

    fun getActiveStatusBarNotifications(): List<StatusBarNotification> =
        manager.activeNotifications.toList()

    fun getManager(): NotificationManager = manager

    /**
     * Channel setup is only launched here, not awaited, so the channels may not exist yet when
     * onResult runs.
     */
    private fun onPermissionResult(onResult: ((Boolean) -> Unit)?, isGranted: Boolean) {
        if (isGranted) {
            launchChannelSetup()
        }

        onResult?.invoke(isGranted)
    }

    /**
     * TIRAMISU is the first version with the runtime POST_NOTIFICATIONS permission.
     */
    fun isLegacyPermissionModel() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
}
