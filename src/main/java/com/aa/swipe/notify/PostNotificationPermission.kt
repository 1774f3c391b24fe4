/*
 * Requests POST_NOTIFICATIONS through an optional launcher. It returns true once the dialog is
 * launched, which does not mean the permission was granted; with no launcher, nothing is requested
 * and it returns false.
 */
package com.aa.swipe.notify

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

internal class PostNotificationPermission(private val launcher: ActivityResultLauncher<String>? = null) :
    PermissionCheck {

    override fun requestPermission(): Boolean {
        launcher?.let {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return true
        }

        return false
    }
}
