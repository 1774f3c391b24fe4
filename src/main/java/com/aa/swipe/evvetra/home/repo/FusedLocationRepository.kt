/*
 * Supplies the device location from Google Play services' fused location client, returning its
 * last known position as the domain Location. The Task's callbacks are bridged into a suspending
 * call, so callers wait until it succeeds or fails.
 */
package com.aa.swipe.evvetra.home.repo

import android.content.Context
import com.aa.swipe.evvetra.feature.domain.Location
import com.aa.swipe.evvetra.feature.domain.LocationProvider
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FusedLocationRepository(
    private val context: Context,
) : LocationProvider {
    private var currentLocation: Location? = null

    override suspend fun fetchLocation(): Location? {
        // A stored location is returned without calling Play services; only when it is null does a
        // fresh lookup run.
        currentLocation?.let { loc -> return loc }
        return fetchFusedLocation(context)
    }

    suspend fun fetchFusedLocation(context: Context): Location? {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // On success, resumes with a latitude/longitude pair, or null when no position is known.
        // On failure, rethrows the Task's exception to the caller.
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    // The last known location may be unavailable
                    continuation.resume(location?.let { Location(it.latitude, it.longitude) })
                }.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }
}
