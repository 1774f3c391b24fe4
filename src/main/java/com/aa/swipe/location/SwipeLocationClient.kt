/*
 * Exposes the fused location provider and the location settings client as suspend functions and
 * flows. getLocationUpdate takes the first item of getLocationUpdates, which sends the last known
 * location and then updates delivered on the main looper, closing after maxUpdates callback sends.
 * checkLocationSettings resolves to true or false directly, or, for a resolvable failure,
 * registers a check id in the companion map and starts LocationSettingsActivity.
 * completeLocationSettingsCheck later looks up that id and resumes the suspended check, so the
 * registration must happen before the activity reports its result.
 */
package com.aa.swipe.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.aa.swipe.util.removeMatching
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * The location module
 *
 * Wraps the fused location provider and the location settings client behind [SwipeLocation].
 * When the location settings need a user resolution, [LocationSettingsActivity] is started and
 * the pending check is completed through [completeLocationSettingsCheck].
 */
@ExperimentalCoroutinesApi
class SwipeLocationClient(
    private val locationProvider: FusedLocationProviderClient,
    private val settingsClient: SettingsClient
) : SwipeLocation {

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    override suspend fun getLastLocation(): Location? {
        // The provider may have no cached fix, so the awaited result can be null.
        return locationProvider.lastLocation.await()
    }

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    override suspend fun getLocationUpdate(locationRequest: LocationRequest): Location {
        // first() cancels the flow after one item, which runs awaitClose and removes the callback;
        // if a last known location exists it is returned without waiting for a fresh fix.
        return getLocationUpdates(locationRequest, 1).first()
    }

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    override fun getLocationUpdates(
        locationRequest: LocationRequest,
        maxUpdates: Int
    ): Flow<Location> = channelFlow {

        // Counts only successful sends from the callback; the last known location sent earlier is
        // not counted, so with maxUpdates = 2 up to three locations can be emitted.
        var updateCount = 0

        val callback = object : LocationCallback() {

            override fun onLocationResult(result: LocationResult) {

                try {
                    val location = result.lastLocation
                    // The callback runs on the main looper outside the producer coroutine, so it
                    // uses the non-suspending trySend.
                    val sendResult = trySend(location)
                    if (sendResult.isSuccess) updateCount += 1
                    // Closes once the count reaches the limit, e.g. after the third successful
                    // send when maxUpdates is 3, or as soon as the collector has stopped
                    // receiving.
                    if (updateCount >= maxUpdates || sendResult.isClosed) {
                        close()
                    }
                } catch (throwable: Throwable) {
                    Logger.error(throwable)
                    // Closing without a cause ends the flow normally rather than failing the
                    // collector.
                    close()
                }
            }
        }

        // emit the last known location first, if there is one
        try {
            // A failure here is only logged, so live updates are still requested.
            val lastLocation = locationProvider.lastLocation.await()
            lastLocation?.let {
                send(it)
            }
        } catch (throwable: Throwable) {
            Logger.error(throwable)
        }

        // Waits for registration to finish; a failed registration throws and ends the flow.
        // awaitClose then keeps the producer suspended until the channel is closed or the
        // collector cancels, and unregisters the callback either way.
        locationProvider.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper()).await()
        awaitClose {
            locationProvider.removeLocationUpdates(callback)
        }
    }

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    override suspend fun isLocationAvailable(): Boolean {
        return locationProvider.locationAvailability.await().isLocationAvailable
    }

    override suspend fun checkLocationSettings(
        context: Context,
        locationRequest: LocationRequest
    ): Boolean {
        // Wraps the single request so both overloads share the same check.
        val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build()
        return checkLocationSettings(context, settingsRequest)
    }

    override suspend fun checkLocationSettings(
        context: Context,
        locationSettingsRequest: LocationSettingsRequest
    ) = suspendCancellableCoroutine<Boolean> { cont ->

        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnCompleteListener { task ->
                try {
                    // Throws ApiException when the settings do not satisfy the request; returning
                    // normally means they do.
                    task.getResult(ApiException::class.java)
                    cont.resume(true)
                } catch (error: ApiException) {

                    if (error is ResolvableApiException) {

                        // A random id keys both the shared client map and this client's pending
                        // checks, so the activity can find the continuation with only the id.
                        val checkId = UUID.randomUUID().toString()
                        // The map holds the client only weakly, so a pending check does not keep
                        // it alive. Each client keeps one continuation reference per check, which
                        // the settings activity resumes through checkId.
                        locationSettingsMap[checkId] = WeakReference(this@SwipeLocationClient)
                        cancellableContinuation = WeakReference(cont)
                        pendingChecks[checkId] = WeakReference(cont)
                        val activityIntent = LocationSettingsActivity.newIntent(
                            context,
                            checkId,
                            error.status
                        )
                        // The coroutine stays suspended until completeLocationSettingsCheck is
                        // called with this id.
                        context.startActivity(activityIntent)
                    } else {
                        // A failure the user cannot resolve reports false without starting the
                        // activity.
                        cont.resume(false)
                    }
                } catch (error: Exception) {
                    cont.resume(false)
                }
            }
    }

    private var cancellableContinuation: WeakReference<CancellableContinuation<Boolean>>? = null

    /**
     * Continuations are keyed by check id and held weakly, so an entry whose continuation was
     * collected yields nothing on lookup.
     */
    private val pendingChecks = mutableMapOf<String, WeakReference<CancellableContinuation<Boolean>>>()

    companion object {

        private const val TAG = "SwipeLocationClient"
        // Shared by every client instance.
        val locationSettingsMap = mutableMapOf<String, WeakReference<SwipeLocationClient>>()

        @JvmStatic
        fun cleanupMap() {

            // Drops entries whose client has been garbage collected.
            locationSettingsMap.entries.removeMatching { entry -> entry?.value?.get() == null }
        }

        @JvmStatic
        fun completeLocationSettingsCheck(id: String?, resultCode: Int) {

            // A null or empty id skips the lookup, but the cleanup below still runs.
            if (id?.isNotEmpty() == true) {
                // Removes the continuation for this id and resumes it only if still active, so a
                // cancelled check is ignored; RESULT_OK gives true and any other code, such as
                // RESULT_CANCELED, gives false.
                locationSettingsMap[id]?.get()?.pendingChecks?.remove(id)?.get()?.also { continuation ->
                    if (continuation.isActive) continuation.resume(resultCode == Activity.RESULT_OK)
                }
                // The id is removed even when the client or continuation was already collected.
                locationSettingsMap.remove(id)
            }

            // remove collected keys
            cleanupMap()
        }
    }
}
