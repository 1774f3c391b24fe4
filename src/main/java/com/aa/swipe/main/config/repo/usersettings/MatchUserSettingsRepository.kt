/*
 * Keeps the user's account settings in sync between the profile service and a local settings
 * store, and turns them into app preferences. fetchRemoteConfig waits for the network client,
 * downloads the settings and hands them to persistSettings. persistSettings pushes any changed
 * device time-zone offset or culture code back to the server before caching the result as JSON
 * with a two-hour lifetime. An in-memory copy of the cached settings, restored asynchronously at
 * construction, decides through isCacheValid whether the stored timestamp is reported or replaced
 * with -1. A failed push or resetCache clears the cache and writes -1.
 */
package com.aa.swipe.main.config.repo.usersettings

import app.coroutine.scope.CoroutineScopeProvider
import logging.Logger
import app.network.ApiRegistry
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.domains.profile.dto.ProfileRequestDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.domains.profile.model.profile.Profile
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource
import com.aa.swipe.network.retrofit.ApiResponse
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.repo.BaseAppConfigRepository
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.Calendar
import java.util.Locale

class MatchUserSettingsRepository(
    settings: SettingsManager,
    scopeManager: CoroutineScopeProvider,
    private val networkClient: ApiRegistry,
    private val profileService: ProfileRemoteDataSource
) : BaseAppConfigRepository(settings) {

    companion object {
        /**
         * Milliseconds in one minute, used to turn the zone's raw offset into whole minutes.
         */
        private const val MILLIS_TO_MINUTES_DIVISOR = 60000
        /**
         * Cache lifetime in minutes; persistSettings stores it as 120 * 60 * 1000 = 7,200,000 ms.
         */
        private const val TTL_MINUTES = 120
    }

    /**
     * In-memory copy of the last cached settings; it is null until the init restore finishes,
     * after a failed push, or after resetCache, and isCacheValid treats null as invalid.
     */
    private var currentSavedCache: UserSettings? = null

    override val sourceKey: String = "matchUserSettingsSource"

    override val sslTimestampKey: String = "matchUserSettingsTTL"

    override val anonTimestampKey: String = "matchUserSettingsLastSaved"
    override val cachedConfigKey: String = "matchUserSettingsCachedFile"

    init {
        // Restore the last saved settings from the local cache, if any
        scopeManager.ioScope.launch {
            settings.getSetting(cachedConfigKey)?.value?.let {
                // A stored entry that no longer decodes is dropped rather than failing
                // construction.
                currentSavedCache = try {
                    Json.decodeFromString<UserSettings>(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override suspend fun resetCache() {
        currentSavedCache = null
        settings.clear(cachedConfigKey)
        // -1 matches the value persistSettings writes when a push fails.
        settings.putSetting(anonTimestampKey, -1L)
        settings.putSetting(sslTimestampKey, -1L)
    }

    suspend fun fetchSettings(): ApiResponse<UserSettings> {
        return profileService.getUserSettings()
    }

    suspend fun updateProfile(dto: ProfileRequestDto): Profile? {
        return profileService.getProfile(dto).data
    }

    suspend fun persistSettings(userSettings: UserSettings): Boolean {
        var configWithUpdatedMetadata = userSettings

        // Each field is compared with the device's current value; only fields that differ are
        // applied to the copy and queued for the server.
        val timezoneUpdate = resolveTimeZoneOffset(userSettings)
        var updatesToSync = mutableListOf<UserSettingsUpdateDto>()
        if(timezoneUpdate != null) {
            configWithUpdatedMetadata = configWithUpdatedMetadata.copy(
                timeZoneOffsetMinutes = timezoneUpdate
            )
            updatesToSync.add(
                UserSettingsUpdateDto(
                    path = UserSettingsUpdatePath.TimeZoneOffsetMinutes,
                    value = timezoneUpdate
                )
            )
        }

        val cultureUpdate = resolveCultureCode(userSettings)
        if(cultureUpdate != null) {
            configWithUpdatedMetadata = configWithUpdatedMetadata.copy(
                cultureCode = cultureUpdate
            )
            updatesToSync.add(
                UserSettingsUpdateDto(
                    path = UserSettingsUpdatePath.CultureCode,
                    value = cultureUpdate
                )
            )
        }

        // With nothing changed there is nothing to send, so the save counts as successful.
        val isPushSyncSuccess = if(updatesToSync.isEmpty()) true else syncSettingsUpdates(updatesToSync)

        // On success the updated copy becomes both the in-memory and the stored cache; on failure
        // both are cleared so outdated values are not served.
        val ttlToSave = if(isPushSyncSuccess) {
            currentSavedCache = configWithUpdatedMetadata
            settings.putSetting(
                cachedConfigKey,
                Json.encodeToString(configWithUpdatedMetadata)
            )

            TTL_MINUTES * 60 * 1000L
        }
        else {
            currentSavedCache = null
            settings.clear(cachedConfigKey)
            -1L
        }

        // The key receives either the two-hour value in milliseconds or -1.
        settings.putSetting(sslTimestampKey, ttlToSave)

        return isPushSyncSuccess
    }

    suspend fun updateAdsOptIn(optIn: Boolean): Boolean {
        return profileService.updateMarketingSmsOptIn(optIn).isSuccessful
    }

    suspend fun updateMarketingOptIn(optIn: Boolean): Boolean {
        return profileService.updateTransactionalSmsOptIn(optIn).isSuccessful
    }

    fun isCacheValid(): Boolean {
        // Only the time-zone offset is checked; a changed culture code alone leaves the cache
        // valid.
        val savedSettings = currentSavedCache ?: return false
        return resolveTimeZoneOffset(savedSettings) == null
    }

    override suspend fun readSslTimestamp(): Long? {
        // Returns -1, the same value written on failure or reset, whenever the cache is missing or
        // its offset no longer matches the device.
        return if(!isCacheValid()) -1L else super.readSslTimestamp()
    }

    override suspend fun fetchAnonConfig(): AppPreferences? {
        return null
    }

    override suspend fun fetchRemoteConfig(): AppPreferences? {
        try {
            // Suspends until the client's ready flow emits true.
            networkClient.ready.first { it }
            val response = fetchSettings()

            val settingsData = response.data

            if(response.isSuccessful && settingsData != null) {
                // The returned preferences come from the downloaded settings, whatever
                // persistSettings reports.
                persistSettings(settingsData)
                return toAppConfig(settingsData)
            } else {
                val exception = Exception("Failed to download Match UserSettings data: ${response.error}.")
                Logger.error(
                    tag = "AppConfigLoader",
                    throwable = exception,
                    message = exception.message ?: ""
                )

                return null
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not logged and swallowed as a download
            // failure.
            if (e is CancellationException) throw e
            val exception = Exception("Failed to download Match UserSettings data: ${e.message}.")
            Logger.error(
                tag = "AppConfigLoader",
                throwable = exception,
                message = exception.message ?: ""
            )

            return null
        }
    }

    override fun parseConfig(json: String): AppPreferences? {
        return toAppConfig(Json.decodeFromString<UserSettings>(json))
    }

    // Returns the device's offset when it differs from the saved one, or null when up to date
    fun resolveTimeZoneOffset(userSettings: UserSettings): Int? {
        val deviceCal = Calendar.getInstance(Locale.getDefault())
        // rawOffset excludes daylight saving; for a zone at UTC+5:30 it is 19,800,000 ms, giving
        // 330 minutes, and integer division truncates any leftover seconds.
        val currentOffsetMinutes = deviceCal.timeZone.rawOffset / MILLIS_TO_MINUTES_DIVISOR

        return if (userSettings.timeZoneOffsetMinutes == currentOffsetMinutes) null else currentOffsetMinutes
    }

    // Returns the device's culture code when it differs from the saved one, or null when up to date
    fun resolveCultureCode(userSettings: UserSettings): String? {
        // Language and country are joined by a hyphen; for example, "en" and "US" give "en-US".
        val cultureCode = "${Locale.getDefault().language}${"-"}${Locale.getDefault().country}"
        return if (userSettings.cultureCode == cultureCode) null else cultureCode
    }

    fun toAppConfig(userSettings: UserSettings): AppPreferences {
        return SwipeConfigRepository().apply {
            // Null fields leave the preference's default value untouched, while the offset is
            // always copied.
            userSettings.displayAds?.let {
                this.displayAds.value = it
            }

            userSettings.profileVisibility?.let {
                this.profileVisibility.value = it
            }

            this.timeZoneOffsetMinutes.value = userSettings.timeZoneOffsetMinutes
        }
    }

    suspend fun syncSettingsUpdates(dtos: List<UserSettingsUpdateDto>): Boolean {
        // Paths flagged customUpdateMethod go through their own endpoints; the rest are sent to
        // the server in one batch call.
        val customMethodSettings = dtos.filter { it.path.customUpdateMethod }
        val standardSettings = dtos.filterNot { it.path.customUpdateMethod }

        val isAllStandardUpdatesSuccessful = if(standardSettings.isEmpty()) true else profileService.updateUserSettings(
            standardSettings
        ).isSuccessful

        // Custom updates run only after the batch succeeds, one at a time, and the method returns
        // false at the first failure.
        if(isAllStandardUpdatesSuccessful) {
            customMethodSettings.forEach {dto ->
                val isSuccessful: Boolean = when (dto.path) {
                    UserSettingsUpdatePath.CultureCode -> profileService.updateCultureCode(
                        UserSettings(cultureCode = dto.value.toString())
                    ).isSuccessful

                    UserSettingsUpdatePath.DisplayAds -> profileService.updateDisplayAds(
                        (dto.value as? Boolean) == true
                    ).isSuccessful

                    else -> true // Ignore other updates
                }

                if(!isSuccessful) {
                    return false
                }
            }
        }
        else {
            return false
        }

        return true
    }
}
