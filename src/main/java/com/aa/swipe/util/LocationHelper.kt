package com.aa.swipe.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.aa.swipe.location.SwipeLocationClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * The app's location checks: permission (coarse or fine is enough), the device's location
 * services, and the request the app asks fused location with. No file of the tree held it;
 * written from its callers (onboarding, swiper, rate card, location checks, UsersManager).
 */
object LocationHelper {

    fun createLocationRequest(): LocationRequest =
        LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

    fun locationRequest(): LocationRequest = createLocationRequest()

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun hasPermissions(context: Context): Boolean = hasLocationPermission(context)

    fun isPermissionMissing(context: Context): Boolean = !hasLocationPermission(context)

    fun needsLocationPermission(context: Context): Boolean = !hasLocationPermission(context)

    fun isLocationServicesEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun isLocationEnabled(context: Context): Boolean = isLocationServicesEnabled(context)

    /** True while the app still has to ask for location: no permission or services off. */
    fun shouldRequestLocation(context: Context): Boolean =
        !hasLocationPermission(context) || !isLocationServicesEnabled(context)

    /**
     * Asks the user to turn location services on (the system's settings dialog); true when the
     * settings now satisfy the app's request.
     */
    suspend fun promptEnableLocationServices(activity: Activity): Boolean =
        SwipeLocationClient(
            LocationServices.getFusedLocationProviderClient(activity),
            LocationServices.getSettingsClient(activity)
        ).checkLocationSettings(activity, createLocationRequest())
}
