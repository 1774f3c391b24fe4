package com.meetme.util.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permission checks. [permissionState] answers [GRANTED], [DENIED] (ask again, with a rationale),
 * [NOT_ASKED] (ask) or [DENIED_FOREVER] (only the app settings can grant it).
 */
object PermissionUtils {
    const val GRANTED = 1
    const val DENIED = -1
    const val NOT_ASKED = -2
    const val DENIED_FOREVER = -3

    /** What a broadcast needs: the camera and the microphone. */
    @JvmField
    val BROADCAST_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @JvmField
    val STREAMING_PERMISSIONS = BROADCAST_PERMISSIONS

    private const val PREFS = "com.meetme.util.android.permissions"

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean = context != null &&
        (isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))

    @JvmStatic
    fun hasLocationPermissions(context: Context?): Boolean = hasLocationPermission(context)

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Without a rationale to show, a permission not granted was either never asked for or denied for good;
     * the first answer of [NOT_ASKED] is remembered so that the next one is [DENIED_FOREVER].
     */
    @JvmStatic
    fun permissionState(fragment: Fragment, permission: String): Int {
        val context = fragment.requireContext()
        if (isPermissionGranted(context, permission)) return GRANTED
        if (fragment.shouldShowRequestPermissionRationale(permission)) return DENIED
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(permission, false)) return DENIED_FOREVER
        prefs.edit().putBoolean(permission, true).apply()
        return NOT_ASKED
    }

    @JvmStatic
    fun getPermissionState(fragment: Fragment, permission: String): Int = permissionState(fragment, permission)

    @JvmStatic
    fun createAppSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun openAppSettings(context: Context) = context.startActivity(createAppSettingsIntent(context))

    @JvmStatic
    fun openLocationSettings(context: Context) =
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
