/*
 * Loads profile settings from the repository, merges the server's setting definitions with the
 * user's own values, and keeps the result in memory. getSettings runs both reads and refreshes
 * under one mutex. invalidateCache bumps a generation counter, and a cached list is reused only if
 * it was stored under the current generation.
 */
package com.aa.swipe.v3.preferences.domain.facade

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger
import usage.DiscoveryMode

class ProfileSettingsCache(private val affinityProfileRepo: AffinityProfileRepo) {

    private val _cachedSettings = MutableStateFlow<List<ProfileSetting>>(emptyList())
    private val cacheMutex = Mutex()
    private var isCacheValid = false
    private val cacheGeneration = AtomicInteger(0)
    /**
     * Generation in effect when the list was fetched. It starts at -1 against a counter of 0, so
     * nothing matches before the first refresh.
     */
    private var cachedGeneration = -1

    /**
     * forceRefresh skips the cache. Because both paths hold the mutex, a caller arriving during a
     * fetch waits and then sees its outcome.
     */
    suspend fun getSettings(forceRefresh: Boolean = false): SettingsResult {
        return cacheMutex.withLock {
            if (isCacheUsable(forceRefresh)) {
                SettingsResult.Success(_cachedSettings.value)
            } else {
                refreshSettings()
            }
        }
    }

    /**
     * Never fetches, so it returns null before the first successful load or when no setting has
     * that id.
     */
    suspend fun getSettingById(settingId: Int): ProfileSetting? {
        return cacheMutex.withLock {
            _cachedSettings.value.find { it.id == settingId }
        }
    }

    fun invalidateCache() {
        // Takes no mutex. A refresh already in flight still stores its list, but under the older
        // generation it captured, so the next getSettings fetches again.
        cacheGeneration.incrementAndGet()
        isCacheValid = false
    }

    private fun isCacheUsable(forceRefresh: Boolean): Boolean {
        // An empty list never counts as usable, so a load that yields no settings is repeated on
        // every call.
        return isCacheValid && !forceRefresh && _cachedSettings.value.isNotEmpty() &&
            cachedGeneration == cacheGeneration.get()
    }

    private suspend fun refreshSettings(): SettingsResult {
        val generation = cacheGeneration.get()
        val configResponse =
            affinityProfileRepo.fetchProfileSettingsByUsage(DiscoveryMode.Seek)

        val userSettingsResponse = affinityProfileRepo.fetchProfileSettings()

        // Only the config response decides success. A failed user fetch just means config defaults
        // are kept. On error, the previous list and flags stay untouched.
        if (configResponse.isSuccessful && configResponse.data != null) {
            val settings = mergeSettings(
                configData = configResponse.data!!,
                userData = userSettingsResponse.data,
            )
            _cachedSettings.value = settings
            isCacheValid = true
            cachedGeneration = generation
            return SettingsResult.Success(settings)
        }

        return SettingsResult.Error(
            configResponse.error?.message ?: "Failed to load preference settings"
        )
    }

    /**
     * Returns the selections for the setting.
     * If API provided `selections`, use them directly.
     * Otherwise, synthesize `selections` from `options`.
     */
    fun toSelections(userSetting: ProfileSetting): List<ProfileSettingSelectionDTO> {
        userSetting.selections.takeIf { it.isNotEmpty() }?.let { return it }

        // Example: an option with a null name and text "Any" becomes a selection named "Any". If
        // both are null, the name is empty.
        return userSetting.options.map { option ->
            ProfileSettingSelectionDTO(
                name = option.name ?: option.text.orEmpty(),
                value = option.value,
            )
        }
    }

    /**
     * Output keeps config order and count. User entries with neither options nor selections are
     * dropped, so they keep config values. With duplicate ids, the last user entry wins.
     */
    private fun mergeSettings(
        configData: ProfileSettingResponse,
        userData: ProfileSettingResponse?,
    ): List<ProfileSetting> {
        // Get all settings from config
        val allSettings = configData.profileSettingCategories.flatMap { it.getProfileSettings() }

        // Create map of user's settings by ID for quick lookup
        val userSettingsMap = userData?.profileSettingCategories?.flatMap { it.getProfileSettings() }
            ?.filterNot { it.options.isEmpty() && it.selections.isEmpty() }
            ?.associateBy { it.id }
            .orEmpty()

        // Merge: take isDealbreaker and selections from user data, rest from config
        // selections: prefer API-provided selections; otherwise synthesize from options
        return allSettings.map { setting ->
            val userSetting = userSettingsMap[setting.id]
            // isAdvanced is always overwritten: true only when category equals 11, whatever config
            // said.
            val isSpecialCategory = setting.category == 11

            if (userSetting != null) {
                // User has data for this setting - take user's values
                setting.copy(
                    isDealbreaker = userSetting.isDealbreaker,
                    selections = toSelections(userSetting),
                    isAdvanced = isSpecialCategory,
                )
            } else {
                // User has no data - keep defaults from config
                setting.copy(
                    isAdvanced = isSpecialCategory,
                )
            }
        }
    }
}
