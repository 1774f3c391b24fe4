package com.aa.swipe.location

import android.Manifest
import android.content.Context
import android.location.Location

import androidx.annotation.RequiresPermission

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

import kotlinx.coroutines.flow.Flow

/*
 * A wrapper for platform specific location api's.
 *
 * Responsible for all the location related services and functions.
 *
 */
/**
 * Indicate us location services available. If helps to check the loction enabled and permission provided or not.
 *
 * It also helps to request location enabled with dialog
 */
interface SwipeLocation {

    @RequiresPermission(
        anyOf = [

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    /**
     * Callers of the methods marked this way must already hold coarse or fine location permission.
     */
    suspend fun isLocationAvailable(): Boolean

    /**
     * confirms that the location settings are set on this device for LocationRequest specified.
     *
     * if not suspends until the user approves this change.
     *
     * @return true if the location services change made.
     */
    suspend fun checkLocationSettings(context: Context, locationRequest: LocationRequest): Boolean

    /**
     * Same as the LocationRequest overload, but takes an already built settings request.
     */
    suspend fun checkLocationSettings(
        context: Context,
        locationSettingsRequest: LocationSettingsRequest
    ): Boolean

    /**
     * finds location updates using the passed request.
     * @maxUpdates the number of updates to find before cancellin the flow.
     * @return the flow of locations matching the passed LocationRequest.
     */
    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    /**
     * The returned flow completes after maxUpdates locations have been emitted.
     */
    fun getLocationUpdates(locationRequest: LocationRequest, maxUpdates: Int): Flow<Location>

    /**
     * gets a single location update from the passed location request.
     *
     * @return the first location matching the LocationRequest passed.
     */
    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    /**
     * Suspends until a location arrives. Unlike getLastLocation, the result is never null.
     */
    suspend fun getLocationUpdate(locationRequest: LocationRequest): Location

    /**
     * gets the last known location for the user.
     */
    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    /**
     * The result may be null, so callers must handle there being no last location.
     */
    suspend fun getLastLocation(): Location?

    companion object {
        /**
         * request code for location settings resolution.
         */
        const val LOCATION_REQUEST_CODE = 8256
    }
}
