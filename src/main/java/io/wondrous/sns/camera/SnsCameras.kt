package io.wondrous.sns.camera

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Camera availability on this device; the start-broadcast flow asks it before going live.
 * Written from its callers (StartBroadcastViewModel).
 */
class SnsCameras @Inject constructor(private val context: Context) {

    fun hasCamera(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
