/*
 * Refreshes locally cached app configuration from the config service and writes its pieces into
 * preferences, settings stores and the profile-row table. updateConfigurationIfStale is the main
 * entry: it runs only once the stored clear date has passed (or when forced), first waits for the
 * network client to go idle, then fetches settings on the IO dispatcher. A good response saves
 * dynamic URLs (and re-initialises networking), profile layout rows, interstitial card indexes and
 * share settings. A failed one keeps existing rows, seeding defaults only when the table is empty,
 * and clears share settings. Both paths end by writing default reward-video eligibility.
 */
package com.aa.swipe.network.domains.config.api

import android.webkit.URLUtil
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.model.rewards.RewardEligibility
import com.aa.swipe.network.domains.config.model.ConfigurationSettingsResponse
import com.aa.swipe.network.domains.config.model.DynamicUrls
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.swiper.database.CallaRoDao
import com.aa.swipe.swiper.model.config.CallaRo
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import logging.Logger
import app.network.ApiRegistry
import attribute.value.SettingKey
import app.network.urls.DynamicUrlPrefs

class ConfigurationSettingsUpdater(
    private val prefs: AppPreferences,
    private val dynamicUrlPrefs: DynamicUrlPrefs,
    private val callaRoItemDao: CallaRoDao,
    private val userSettingsManager: UserSettingsManager,
    private val settingsManager: SettingsManager,
    private val networkClient: ApiRegistry,
    private val appConfiguration: SwipeConfigRepository,
    private val configService: AffinityConfigRepository
) {
    companion object {
        private const val TAG = "UpdateConfigurationSettings"
        /**
         * Multiplier from seconds to milliseconds, applied to the server's timeToLive when
         * computing the dynamic URL clear date.
         */
        const val TO_MILLIS = 1000
        private const val DEFAULT_TIME_TO_LIVE = 1 * 60 * 60 * 1000L //1 hour

        /**
         * Fallback interstitial card indexes, stored as the CSV "5,12,30".
         */
        val DEFAULT_CSI = listOf(5,12,30)
    }

    // Waits in one-second steps while the network client is still dispatching
    suspend fun pollNetworkClient() {
        // Starts true so the loop body runs at least once, meaning the caller always waits at
        // least one second even when the client is already idle.
        var activeDispatcher = true

        while (activeDispatcher) {
            activeDispatcher = networkClient.isDispatchActive
            delay(1000L)
        }
    }

    /**
     * Updates only the selected profile layout id; unlike the full update, it writes no rows to
     * the profile-row table and ignores the clear date.
     */
    suspend fun fetchProfileLayout() = withContext(Dispatchers.IO) {
        val config = configService.getConfigurationSettings()
        val response = config.data
        if (config.isSuccessful && response != null) {
            response.profileLayout?.let {
                appConfiguration.profileLayoutSettings.value = it.layoutId
            }
        } else {
            Logger.error(TAG, IllegalStateException("Failed to fetch config for profile layout. [${config.code}]"), "Failed to fetch config for profile layout.")
        }
    }

    suspend fun updateConfigurationIfStale(ignoreTimeToLive: Boolean = false) {
        // The clear date is set by saveDynamicUrls as fetch time plus timeToLive; once it has
        // passed, or when ignoreTimeToLive is true, a new fetch is made.
        if (System.currentTimeMillis() > dynamicUrlPrefs.getDynamicUrlClearDate() || ignoreTimeToLive) {
            withContext(Dispatchers.IO) {

                // Blocks until the network client stops dispatching so the config request is not
                // issued while other calls are in flight.
                pollNetworkClient()
                val config = configService.getConfigurationSettings()
                val configurationSettingsResponse = config.data

                if (!config.isSuccessful || configurationSettingsResponse == null) {
                    val message = "Failed to fetch config settings. Keeping existing cached layout if present. " +
                            "[${config.code}][${config.error?.message}]"
                    Logger.error(TAG, IllegalStateException(message), message)
                    // Existing rows are kept on failure; defaults are seeded only when nothing is
                    // cached yet, together with the default card indexes.
                    val callaRoItems = callaRoItemDao.getItems()
                    if(callaRoItems.isEmpty()){
                        saveCallaRoItems()
                        saveInterstitialCardIndexes(DEFAULT_CSI)
                    }

                    // Passing null makes saveAppShareSettings clear both share keys.
                    saveAppShareSettings(null)
                } else {
                    applyConfigurationSettings(configurationSettingsResponse)
                    saveProfileLayouts(configurationSettingsResponse)
                    updateInterstitialCardIndexes(configurationSettingsResponse)
                    saveAppShareSettings(configurationSettingsResponse.dynamicUrls)
                }
                // Runs on both paths; RewardEligibility() is saved as-is, so any eligibility left
                // null is stored as false.
                updateDefaultRewardEligibility()
            }
        }
    }

    private suspend fun updateInterstitialCardIndexes(responseData: ConfigurationSettingsResponse) {
        when {
            // Null and empty lists both fall through to DEFAULT_CSI.
            !responseData.interstitialCardIndexes.isNullOrEmpty() -> {
                saveInterstitialCardIndexes(responseData.interstitialCardIndexes)
            }
            else -> {
                saveInterstitialCardIndexes(DEFAULT_CSI)
            }
        }
    }

    private suspend fun saveInterstitialCardIndexes(ints: List<Int>) {
        // Clears the key before writing the new CSV, e.g. [3, 8] becomes "3,8".
        settingsManager.clear(SettingKey.InterstitialCardIndexes.key)
        val indexesCSV = ints.joinToString(",")
        settingsManager.putSetting(SettingKey.InterstitialCardIndexes.key, indexesCSV)
    }

    private suspend fun saveCallaRoItems(){
        val items = mutableListOf<CallaRoItem>()
        for (config in CallaRo.defaultConfigs()) {
            items.addAll(config.configItems)
        }
        // The table is keyed by order: as with the server's layouts, order runs across all layouts
        items.forEachIndexed { index, item -> item.order = index }
        callaRoItemDao.clear()
        callaRoItemDao.insertItems(items)
    }

    private suspend fun updateDefaultRewardEligibility() {
        val rewardEligibility = RewardEligibility()
        saveRewardEligibility(rewardEligibility)
    }

    /**
     * refreshCoreState runs whenever dynamicUrls is present, even if saveDynamicUrls rejected a
     * non-HTTPS apiUrl and stored nothing.
     */
    private fun applyConfigurationSettings(responseData: ConfigurationSettingsResponse) {
        responseData.dynamicUrls?.let {
            saveDynamicUrls(it)
            refreshCoreState()
        }
    }

    private suspend fun saveRewardEligibility(rewardEligibility: RewardEligibility) {
        userSettingsManager.putUserKeyValue(SettingKey.BoostRewardVideoEligible,(rewardEligibility.rewardedVideos?.boost?.eligible == true))
        userSettingsManager.putUserKeyValue(SettingKey.SuperLikeRewardVideoEligible,(rewardEligibility.rewardedVideos?.superLike?.eligible == true))
    }

    private suspend fun saveProfileLayouts(responseData: ConfigurationSettingsResponse) {
        val profileLayouts = responseData.profileLayouts

        if (profileLayouts.isNullOrEmpty()) {
            Logger.error(TAG, IllegalStateException("profileLayouts missing from configuration response"), "profileLayouts is null or empty in configuration response. Using default profile layout.")
            //fallback to default rows
            saveCallaRoItems()
            return
        }
        val callaRoItems = mutableListOf<CallaRoItem>()
        // The selected layout id is updated only on this non-empty path; with no layouts it keeps
        // its prior value.
        responseData.profileLayout?.let {
            appConfiguration.profileLayoutSettings.value = it.layoutId
        }
        profileLayouts.map { profileLayout ->
            callaRoItems.addAll(profileLayout.configItems)
        }

        // Order is renumbered across all layouts, so two layouts with 3 and 2 items get orders 0
        // to 4 rather than restarting at 0.
        callaRoItems.forEachIndexed { index, argItem ->
            argItem.order = index
        }

        // The table is cleared first so rows from an earlier config are not mixed with the new
        // set.
        callaRoItemDao.clear()
        callaRoItemDao.insertItems(callaRoItems)
    }

    private fun saveDynamicUrls(dynamicUrls: DynamicUrls) {
        dynamicUrls.apiUrl?.let {
            // Only an HTTPS API URL is accepted; the websocket URL is stored alongside it as
            // given, and nothing is saved otherwise.
            if (URLUtil.isHttpsUrl(it)) {
                dynamicUrlPrefs.setDynamicApiUrl(it)
                dynamicUrlPrefs.setDynamicWebsocketsUrl(dynamicUrls.websocketUrl)
                // Without a timeToLive the previous clear date stays; with 3600 seconds it becomes
                // now plus 3,600,000 ms.
                dynamicUrls.timeToLive?.let { ttl ->
                    dynamicUrlPrefs.setDynamicUrlClearDate(System.currentTimeMillis() + ttl.toLong() * TO_MILLIS)
                }
            }
        }
    }

    private suspend fun saveAppShareSettings(dynamicUrls: DynamicUrls?) {
        val downloadText = dynamicUrls?.downloadText
        val downloadUrl = dynamicUrls?.appDownloadUrl
        // Both values must be non-blank; if either is missing, both keys are cleared rather than
        // keeping a partial pair.
        if(downloadText.isNullOrBlank() || downloadUrl.isNullOrBlank()){
            val keys = arrayOf(SettingKey.AppShareDownloadText.key, SettingKey.AppShareUrl.key)
            keys.forEach(userSettingsManager::clearSetting)
        }else{
            userSettingsManager.putUserKeyValue(SettingKey.AppShareDownloadText,downloadText)
            userSettingsManager.putUserKeyValue(SettingKey.AppShareUrl,downloadUrl)
        }
    }

    private fun refreshCoreState() {
        // Re-initialises networking on the application instance after new dynamic URLs are saved.
        val networkCore = SwipeApplication.getInstance()
        networkCore.initNetwork()
    }
}
