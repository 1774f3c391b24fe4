/*
 * Checks that device location services are on before passing control to the wrapped check. When
 * they are off, it logs a prompt event and asks the app's location wrapper to check the settings
 * for a newly built request. Only if that succeeds does it log a grant and continue down the
 * chain; otherwise it resolves with the not-enabled status and the chain stops there.
 */
package com.aa.swipe.location

import android.app.Activity

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.LocationHelper

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import analytics.events.AnalyticsEvent

@ExperimentalCoroutinesApi
@FlowPreview
class LocationEnabledCheck constructor(
    private val locationHelper: LocationHelper,
    private val usersManager: UsersManager,
    private val application: SwipeApplication,
    locationCheck: LocationCheck
) : LocationCheckDelegate(locationCheck) {

    override suspend fun checkLocation(activity: Activity, resolver: suspend (locationStatus: Int) -> Unit) {
        if (locationHelper.isLocationEnabled(activity)) {
            super.checkLocation(activity, resolver)
        } else {
            AnalyticsUtil.logEvent(LocationCheck.tag, AnalyticsEvent.LOCATION_SERVICE_PROMPT)
            val swipeLocation = application.getSwipeLocation()
            val locationRequest = LocationHelper.createLocationRequest()
            if (swipeLocation.checkLocationSettings(activity, locationRequest)) {
                AnalyticsUtil.logEvent(LocationCheck.tag, AnalyticsEvent.LOCATION_SERVICE_GRANTED)
                // A location is requested only when none is stored and both permission and
                // services are confirmed, since approving the settings does not by itself grant
                // permission.
                if (usersManager.currentLocation == null &&
                    locationHelper.hasLocationPermission(activity) &&
                    locationHelper.isLocationEnabled(activity)
                ) {
                    usersManager.requestCurrentLocation()
                }
                super.checkLocation(activity, resolver)
            } else {
                resolver(LocationCheck.locationNotEnabled)
            }
        }

    }
}
