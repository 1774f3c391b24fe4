package com.aa.swipe.network.domains.profile.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.coroutine.scope.CoroutineScopeProvider
import app.location.LocationSource
import attribute.value.SettingKey
import attribute.value.UserKeyValueAttribute
import javax.inject.Provider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.session.manager.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles updating user's registration location if not already done.
 */
class LocationUpdateUseCase(
    private val locationClientProvider: Provider<LocationClient>,
    private val scopeManager:               CoroutineScopeProvider,
    private val profileRepo:                Provider<ProfileRepo>,
    private val sessionManager:             Provider<SessionManager>,
    private val userSettingsManager:        Provider<UserSettingsManager>,
) {

    /**
     * The provider is resolved on first use, and that instance is kept for later calls.
     */
    val locationClient by lazy {
        locationClientProvider.get()
    }

    private var updateJob: Job? = null

    /**
     * Checks if user's location has been updated on server and updates it if needed.
     * Only updates if user is logged in and hasn't updated yet.
     */
    suspend fun checkLocationUpdate(context: Context): Boolean {
        return withContext(scopeManager.ioContext) {
            updateRegistrationLocation(context)
        }
    }

    /**
     * Starts the location update process if user is logged in and location not yet updated.
     */
    fun startLocationUpdate(context: Context) {
        // Don't start if already running
        if (updateJob?.isActive == true) return

        // The guard above only sees jobs started here. Calls through checkLocationUpdate are not
        // tracked.
        updateJob = scopeManager.ioScope.launch {
            updateRegistrationLocation(context)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun updateRegistrationLocation(context: Context): Boolean {
        // Check if user is logged in
        if (!sessionManager.get().isLoggedIn) return false

        // Check if we have location access
        val hasAccess = locationClient.hasLocationAccess(context)

        // Check if location has been updated
        val hasUpdatedXYAttribute = userSettingsManager.get().getUserKeyValue(
            keySetting = SettingKey.HasUpdatedRegXY
        )

        // A missing attribute, an unparsable value or a non-Boolean value all count as not yet
        // updated.
        val hasUpdatedXY = hasUpdatedXYAttribute?.parseAttributeValue() as? Boolean ?: false

        // Mark as needing update if we don't have location access
        if (!hasAccess) {
            // This runs before the already-updated check, so losing access clears the flag and the
            // location is sent again once access returns.
            userSettingsManager.get()
                .saveSetting(SettingKey.HasUpdatedRegXY.key, false)
            return false
        }

        // Skip if already updated
        if (hasUpdatedXY) {
            return false
        }

        val currentLocationState = locationClient.locationState.value
        // A cached fix is reused only when it came from GPS. Otherwise a fresh location is
        // fetched.
        val location: Location = if (currentLocationState.source == LocationSource.GPS && currentLocationState.privateLocation != null) {
            currentLocationState.privateLocation
        } else {
            locationClient.fetchLocation()
        }

        val response = profileRepo.get()
            .updateRegistrationLocation(location.latitude, location.longitude)

        // Update the setting based on response
        val isSuccessful = response.isSuccessful
        // A failed response stores false, so a later call retries the upload.
        userSettingsManager.get()
            .saveSetting(
                key = SettingKey.HasUpdatedRegXY.key,
                value = isSuccessful
            )
        return isSuccessful
    }

    /**
     * Parses the value string based on the type
     */
    private fun UserKeyValueAttribute.parseAttributeValue(): Any? {
        // Numeric parses give null on bad text. Unknown type codes return the raw string.
        return when (valueType) {
            0 -> value.toBoolean() // Boolean
            1 -> value.toLongOrNull() // Long
            2 -> value.toIntOrNull() // Int
            3 -> value // String
            4 -> value.toDoubleOrNull() // Double
            5 -> value.toFloatOrNull() // Float
            else -> value
        }
    }
}
