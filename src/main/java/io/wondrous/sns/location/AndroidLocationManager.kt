/*
 * Reads the last fix held by the platform passive provider, which reports locations other requests
 * already produced without starting one. The result may be null, and callers need coarse location
 * permission.
 */
package io.wondrous.sns.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import javax.inject.Inject

class AndroidLocationManager @Inject @RequiresPermission(Manifest.permission.ACCESS_COARSE_LOCATION) constructor(
    private val locationManager: LocationManager
) : SnsLocationManager {

    override val lastKnownLocation: Location?
        @RequiresPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        get() = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
}
