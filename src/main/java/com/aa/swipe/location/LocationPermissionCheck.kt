/*
 * Passes control down the chain only when location permission is already held. Otherwise it logs a
 * prompt event, starts the system request for fine and coarse location, and resolves at once with
 * the not-allowed status. The user's answer arrives later in the activity's permission result
 * callback under the shared request code, not through this chain.
 */
package com.aa.swipe.location

import android.Manifest
import android.app.Activity

import androidx.core.app.ActivityCompat

import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.LocationHelper

import analytics.events.AnalyticsEvent

class LocationPermissionCheck constructor(private val locationHelper: LocationHelper, locationCheck: LocationCheck) : LocationCheckDelegate(locationCheck) {
    override suspend fun checkLocation(activity: Activity, resolver: suspend (locationStatus: Int) -> Unit) {
        if (locationHelper.hasLocationPermission(activity)) {
            return super.checkLocation(activity, resolver)
        } else {
            AnalyticsUtil.logEvent(LocationCheck.tag, AnalyticsEvent.LOCATION_PROMPT)
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    LocationCheck.MY_PERMISSIONS_REQUEST_FINE_LOCATION
            )
            resolver(LocationCheck.locationPermissionNotAllowed)
        }
    }
}
