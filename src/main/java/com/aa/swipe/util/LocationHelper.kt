package com.aa.swipe.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.aa.swipe.core.SwipeApplication
import com.google.android.gms.location.LocationRequest

/**
 * Location checks of the legacy screens: the permission (fine or coarse), the device's location
 * setting, the location request the app asks the fused provider for, and the prompt that asks the
 * user to turn location on.
 */
object LocationHelper {
    private val LOCATION_PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private const val UPDATE_INTERVAL_MS = 10_000L

    fun hasLocationPermission(context: Context): Boolean =
        LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun hasPermissions(context: Context): Boolean = hasLocationPermission(context)

    fun isPermissionMissing(context: Context): Boolean = !hasLocationPermission(context)

    fun needsLocationPermission(context: Context): Boolean = !hasLocationPermission(context)

    fun isLocationServicesEnabled(context: Context): Boolean {
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun isLocationEnabled(context: Context): Boolean = isLocationServicesEnabled(context)

    /** Location still has to be asked for: no permission or location turned off. */
    fun shouldRequestLocation(context: Context): Boolean =
        !hasLocationPermission(context) || !isLocationServicesEnabled(context)

    /** The request for a fix good enough for the search (city level), renewed every 10 s. */
    fun createLocationRequest(): LocationRequest =
        LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(UPDATE_INTERVAL_MS)

    fun locationRequest(): LocationRequest = createLocationRequest()

    /**
     * Asks the user to turn location on (the system settings dialog) for [createLocationRequest];
     * true when the settings now satisfy it.
     */
    suspend fun promptEnableLocationServices(activity: Activity): Boolean =
        SwipeApplication.getInstance().getSwipeLocation().checkLocationSettings(activity, createLocationRequest())
}
