package com.aa.swipe.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationSource
import app.location.SwipeLocationResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device location as the app knows it: permission and settings checks, a fresh fix on request
 * (from the device's location providers), and the last result, held as a StateFlow and a LiveData.
 * A new fix asks for an API update until [markLocationUpdated] records that it was sent.
 */
@Singleton
class LocationClient @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val state = MutableStateFlow(NO_LOCATION)
    private val liveData = MutableLiveData(NO_LOCATION)

    val locationState: StateFlow<SwipeLocationResult> = state.asStateFlow()
    val locationLiveData: LiveData<SwipeLocationResult> get() = liveData

    /** Set when the user answers the location permission prompt with a denial. */
    @Volatile
    private var permissionDenied = false
    private val pending = mutableSetOf<CancellationSignal>()

    fun locationFlow(): StateFlow<SwipeLocationResult> = locationState

    fun hasLocationPermission(context: Context): Boolean =
        LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun hasPermission(context: Context): Boolean = hasLocationPermission(context)

    fun needsLocationPermission(context: Context): Boolean = !hasLocationPermission(context)

    fun isLocationEnabled(context: Context): Boolean {
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun isEnabled(context: Context): Boolean = isLocationEnabled(context)

    /** Permission granted and location turned on. */
    fun hasLocationAccess(context: Context): Boolean = hasLocationPermission(context) && isLocationEnabled(context)

    /** True once the user denied the permission prompt, for as long as the permission stays off. */
    fun isLocationPermissionDenied(activity: Activity?): Boolean {
        val current = activity ?: return false
        if (hasLocationPermission(current)) permissionDenied = false
        return permissionDenied
    }

    /** Records the answer to a location permission prompt; other permission results are ignored. */
    fun handlePermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val answers = permissions.indices.filter { permissions[it] in LOCATION_PERMISSIONS && it < grantResults.size }
        if (answers.isEmpty()) return
        permissionDenied = answers.none { grantResults[it] == PackageManager.PERMISSION_GRANTED } &&
            !hasLocationPermission(activity)
    }

    /** The location already known, or a fresh fix when there is none yet. */
    suspend fun getCurrentLocation(): Location = state.value.privateLocation ?: fetchLocation()

    /**
     * Asks the best enabled provider for a fresh fix and publishes it (needing an API update).
     * Throws LocationException when no provider can give one.
     */
    @SuppressLint("MissingPermission")
    suspend fun fetchLocation(): Location {
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: throw LocationException()
        if (!hasLocationPermission(context)) throw LocationException()
        val provider = PROVIDERS.firstOrNull { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
            ?: throw LocationException()
        val location = suspendCancellableCoroutine<Location> { continuation ->
            val signal = CancellationSignal()
            val request = CancellationSignal()
            signal.setOnCancelListener {
                request.cancel()
                if (continuation.isActive) continuation.resumeWithException(LocationException())
            }
            synchronized(pending) { pending += signal }
            continuation.invokeOnCancellation { signal.cancel() }
            LocationManagerCompat.getCurrentLocation(manager, provider, request, ContextCompat.getMainExecutor(context)) { fix ->
                synchronized(pending) { pending -= signal }
                if (continuation.isActive) { if (fix != null) continuation.resume(fix) else continuation.resumeWithException(LocationException()) }
            }
        }
        publish(SwipeLocationResult(LocationSource.GPS, true, location))
        return location
    }

    /** The [result] was sent to the API: it no longer asks for an update, unless a newer one came in. */
    fun markLocationUpdated(result: SwipeLocationResult) {
        if (state.value === result) publish(result.copy(requiresApiUpdate = false))
    }

    /** Forgets the known location. */
    fun reset() {
        publish(NO_LOCATION)
    }

    /** Cancels the location requests in flight and forgets the known location (on sign-out). */
    fun stop() {
        val signals = synchronized(pending) { pending.toList().also { pending.clear() } }
        signals.forEach { it.cancel() }
        reset()
    }

    private fun publish(result: SwipeLocationResult) {
        state.value = result
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = result else liveData.postValue(result)
    }

    private companion object {
        val NO_LOCATION = SwipeLocationResult(LocationSource.NONE, false, null)
        val LOCATION_PERMISSIONS = setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val PROVIDERS = listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
