package com.aa.swipe.identifier.provider

import app.advertising.AdvertisingIdProvider
import android.content.Context
import android.content.SharedPreferences
import com.elvodex.network.id.AppId
import com.elvodex.network.id.SessionProvider
import app.deviceid.DeviceIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.coroutine.scope.CoroutineScopeProvider
import java.util.UUID

/**
 * This class is the default implementation of [SessionProvider]
 * and provides call site's a way to know the [AppId] of this application
 *
 * [adIdFetcher]. Fetches the device's advertising ID
 * [deviceIdFetcher]. Fetches the device ID
 * [preferences]. For persisting the generated ID in the [SharedPreferences]
 */
class AppIdProvider(
    context: Context,
    scopeManager: CoroutineScopeProvider,
    private val preferences: SharedPreferences,
    private val adIdFetcher: AdvertisingIdProvider,
    private val deviceIdFetcher: DeviceIdProvider,
) : SessionProvider {
    /**
     * Placeholder value with false and empty IDs. Collectors receive it first, then exactly one
     * resolved value from the init coroutine.
     */
    val mAppId = MutableStateFlow(AppId(false, "", "", ""))

    private val appId = mAppId.asStateFlow()

    init {
        scopeManager.computeScope.launch {
            // A null, blank or all-zero ID falls back to the persisted generated ID. So ad ID,
            // device ID and the third field can all hold the same UUID.
            val adId = resolveId(adIdFetcher.getAdvertisingId(context))
            val deviceId = resolveId(deviceIdFetcher.getDeviceId(context))
            val id = AppId(true, adId, deviceId, getOrCreateId())
            mAppId.emit(id)
        }
    }

    // region SessionProvider

    override fun getSessionFlow() = appId

    // endregion SessionProvider

    private fun resolveId(fetchedId: String?): String {
        return if (fetchedId == null || !fetchedId.isValidId()) {
            getOrCreateId()
        } else {
            fetchedId
        }
    }

    @Suppress("MaxLineLength")
    private fun getOrCreateId(): String {
        // The first call generates a UUID and stores it with a synchronous commit. Later calls in
        // the same coroutine read it back, so one install keeps one ID.
        val id = preferences.getString(ID_KEY, null) ?: UUID.randomUUID().toString().also { generatedId ->
            preferences.edit().apply {
                putString(ID_KEY, generatedId)
                commit()
            }
        }

        return id
    }

    /**
     * Blank strings and the all-zero GUID are treated alike, as no ID.
     */
    private fun String.isValidId() =
        isNotBlank() && this != EMPTY_GUID

    companion object {
        private const val EMPTY_GUID = "00000000-0000-0000-0000-000000000000"
        private const val ID_KEY = "id_key"
        const val ID_PREFERENCES = "device_preferences"
    }
}
