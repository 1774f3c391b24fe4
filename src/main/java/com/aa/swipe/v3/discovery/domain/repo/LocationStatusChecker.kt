package com.aa.swipe.v3.discovery.domain.repo

import android.content.Context
import com.aa.swipe.location.LocationClient

/**
 * Helper class to check location service availability for discovery
 */
class LocationStatusChecker(
    private val locationClient: LocationClient,
) {
    // True only when permission is granted and location is turned on.
    suspend fun checkLocationAvailable(context: Context) = with(locationClient) {
        // Without permission the result is false, and isLocationEnabled is never called.
        if (hasLocationPermission(context)) {
            isLocationEnabled(context)
        } else {
            false
        }
    }
}
