package com.aa.swipe.conversation.domain.usecase

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.app.ActivityCompat
import com.aa.swipe.notify.NotificationClient

/**
 * Decides how the app can get push notifications turned on: they already are, the system
 * permission dialog can still be shown, or only the app's notification settings can turn them on
 * (before Android 13, or after the user denied the dialog for good).
 */
class RequestPushPermissionUseCase(
    private val notifyClient: NotificationClient,
) {
    enum class PushPermissionResult { SHOW_SYSTEM_DIALOG, OPEN_SETTINGS, ALREADY_GRANTED }

    fun request(context: Context): PushPermissionResult {
        if (notifyClient.isNotificationPermissionGranted(context)) return PushPermissionResult.ALREADY_GRANTED
        // Before Android 13 there is no runtime permission: notifications were turned off in settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return PushPermissionResult.OPEN_SETTINGS
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val askedBefore = prefs.getBoolean(KEY_ASKED, false)
        val activity = context as? Activity
        // After a denial the system shows the dialog again only while a rationale is offered;
        // once it stops, the dialog would not appear and only the settings screen helps.
        val canAskAgain = !askedBefore ||
            (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS))
        if (!canAskAgain) return PushPermissionResult.OPEN_SETTINGS
        prefs.edit().putBoolean(KEY_ASKED, true).apply()
        return PushPermissionResult.SHOW_SYSTEM_DIALOG
    }

    private companion object {
        const val PREFS = "push_permission"
        const val KEY_ASKED = "system_dialog_requested"
    }
}
