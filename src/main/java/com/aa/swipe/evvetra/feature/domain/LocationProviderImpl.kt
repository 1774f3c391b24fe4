/*
 * Provides the device's most recent known location through the fused location client, converted to
 * a Location2 of latitude and longitude. fetchLocation checks the currentLocation field before
 * delegating to requestLocation, which turns the client's task callbacks into a suspending call.
 */
package com.aa.swipe.evvetra.feature.domain

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public class LocationProviderImpl(
    private val context: Context,
) : LocationProvider {

    private var currentLocation: Location2? = null

    override suspend fun fetchLocation(): Location2? {
        currentLocation?.let { return it }
        return requestLocation(context)
    }

    /**
     * Suspends until the lastLocation task completes. On success it resumes with a Location2 or
     * null, and on failure it rethrows the task's exception in the caller. It uses the context
     * passed in, not the constructor's.
     */
    public suspend fun requestLocation(context: Context): Location2? = suspendCancellableCoroutine { continuation ->
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // Reads the last known fix held by the client rather than requesting a fresh one.
        val locationResultTask = fusedLocationProviderClient.lastLocation
        locationResultTask
            .addOnSuccessListener { location: Location? ->
                // The last known location may be unavailable
                continuation.resume(
                    location?.let {
                        Location2(
                            latitude = it.latitude,
                            longitude = it.longitude,
                        )
                    },
                )
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
    }
}
