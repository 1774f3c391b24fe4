package com.aa.swipe.location

import android.app.Activity

interface LocationCheck {

    /**
     * Helps to verify the location permission and services and enable them if not enabled already.
     */
    suspend fun checkLocation(activity: Activity, resolver: suspend (locationStatus: Int) -> Unit)

    companion object {
        const val tag = "LocationCheck"
        // Status codes passed to resolver. -1 means every check passed; 0 and 1 say which check
        // failed.
        const val locationNotEnabled = 0
        const val locationPermissionNotAllowed = 1
        const val locationActive = -1
        const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 422
    }
}
