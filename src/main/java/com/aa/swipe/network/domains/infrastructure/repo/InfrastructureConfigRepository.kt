/*
 * Builds the app's configuration from a remote client-configuration service and caches the raw
 * response in settings so it can be rebuilt later. fetchRemoteConfig waits until the network
 * client is ready, requests six named entries, stores the serialized result under cachedConfigKey,
 * then passes the items to buildConfig. parseConfig takes JSON in that same cached format and runs
 * it through the same buildConfig step. The four storage-key properties map the base class's keys
 * onto this repository's own setting names, and resetCache clears the cached JSON and sets both
 * timestamps to -1.
 */
package com.aa.swipe.network.domains.infrastructure.repo

import com.aa.swipe.database.settings.manager.SettingsManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.repo.BaseAppConfigRepository
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.network.domains.infrastructure.model.ClientConfiguration
import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.aa.swipe.network.domains.infrastructure.model.SensitiveDataAttributes
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import logging.Logger
import app.network.ApiRegistry
import org.joda.time.Duration
import app.remoteconfig.DiscoverMessageDrawerConfigParser
import app.remoteconfig.FeatureFlagsParser
import app.remoteconfig.PerfConfigParser
import app.remoteconfig.PhotoUpdateFlagParser
import app.remoteconfig.PushOptInBannerParser
import app.similarity.ProfileAttributeId2

class InfrastructureConfigRepository(
    settings: SettingsManager,
    private val adUnitAdapter: FeatureFlagsParser,
    private val appSettingsAdapter: PerfConfigParser,
    private val networkClient: ApiRegistry,
    private val discoverPhotoUpdateAdapter: PhotoUpdateFlagParser,
    private val pushOptInBannerInboxAdapter: PushOptInBannerParser,
    private val discoverMessageDrawerAdapter: DiscoverMessageDrawerConfigParser,
    private val infrastructureService: ClientConfigurationService,
) : BaseAppConfigRepository(settings) {

    companion object {
        /**
         * Two hours in milliseconds (7,200,000); written under sslTimestampKey after each
         * successful SSL fetch.
         */
        private val TTL_MILLI = Duration.standardHours(2).millis
        
        /**
         * Each of these names is sent in the request and then matched with == against entry names
         * in buildConfig, so a spelling mismatch with the server silently leaves that setting at
         * its default.
         */
        const private val adUnitKey = "googleAdUnitIDs"
        const private val appSettingsKey = "appSettings"
        const private val sensitiveDataKey = "sensitiveData"
        const private val discoverPhotoUpdateKey = "PhoenixDiscoverPhotoUpdate"
        const private val pushOptInBannerInboxKey = "PushOptInBannerInbox"
        const private val discoverMessageDrawerKey = "DiscoverMessageDrawer"
    }

    /**
     * Setting names behind the overridden key properties: anonTimestampKey maps to lastSaved and
     * sslTimestampKey maps to ttl.
     */
    private val source = "infrastructureSource"
    private val ttl = "infrastructureTTL"
    private val lastSaved = "infrastructureLastSaved"
    private val filename = "infrastructureCachedFile"

    /**
     * Removes the cached JSON and writes -1 to both timestamp keys.
     */
    override suspend fun resetCache() {
        settings.clear(cachedConfigKey)
        settings.putSetting(anonTimestampKey, -1L)
        settings.putSetting(sslTimestampKey, -1L)
    }

    /**
     * Writes the fixed TTL_MILLI value, not the current time, and only when the base fetch returns
     * a config; a null result leaves the stored timestamp untouched.
     */
    override suspend fun fetchSslConfig(): AppPreferences? {
        val config = super.fetchSslConfig()
        if (config != null) {
            settings.putSetting(sslTimestampKey, TTL_MILLI)
            return config
        }

        return null
    }

    /**
     * This repository has no anonymous fetch; it always returns null.
     */
    override suspend fun fetchAnonConfig(): AppPreferences? {
        return null
    }

    /**
     * Expects JSON in the shape written by fetchRemoteConfig; malformed input makes
     * decodeFromString throw, and nothing here catches it.
     */
    override fun parseConfig(json: String): AppPreferences? {
        val clientConfigurationResult = Json.decodeFromString<ClientConfigurationResult>(json)
        return buildConfig(clientConfigurationResult.items)
    }

    override suspend fun fetchRemoteConfig(): AppPreferences? {
        try {
            // Suspend until the network client reports it is ready.
            networkClient.ready.first { it }
            val matchConfigResponse = infrastructureService.fetchClientConfigurations(
                listOf(
                    adUnitKey,
                    appSettingsKey,
                    sensitiveDataKey,
                    discoverPhotoUpdateKey,
                    pushOptInBannerInboxKey,
                    discoverMessageDrawerKey,
                ),
            )
            val match = matchConfigResponse.data
            val matchItems = match?.items

            // All three conditions must hold: for example, a successful response whose item list
            // is empty is logged as a failure, returns null and leaves the previous cache
            // unchanged.
            if (matchConfigResponse.isSuccessful && match != null && !matchItems.isNullOrEmpty()) {
                // Caches the whole result rather than the built preferences, so parseConfig can
                // decode it and rebuild the same configuration later.
                settings.putSetting(
                    cachedConfigKey,
                    Json.encodeToString(
                        ClientConfigurationResult.serializer(),
                        match,
                    )
                )
                return buildConfig(matchItems)
            } else {
                val error = Exception(
                    "Failed to download Match ClientConfig data: " +
                            "${matchConfigResponse.message}."
                )
                Logger.error("AppConfigLoader", error, error.message ?: "")
                return null
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates; any other exception
            // is logged and turned into a null result.
            if (e is CancellationException) throw e
            val error =
                Exception("Failed to download Match ClientConfig data: ${e.message}.")
            Logger.error("AppConfigLoader", error, error.message ?: "")
            return null
        }
    }

    override val cachedConfigKey: String
        get() = filename

    override val anonTimestampKey: String
        get() = lastSaved

    override val sourceKey: String
        get() = source

    override val sslTimestampKey: String
        get() = ttl

    /**
     * For each known key, find takes the first entry with that name, so later duplicates are
     * ignored; keys missing from the list leave the fresh SwipeConfigRepository's values
     * untouched.
     */
    fun buildConfig(clientConfiguration: List<ClientConfiguration>): AppPreferences {
        val config = SwipeConfigRepository()
        clientConfiguration.find { it.name == adUnitKey }?.apply {
            val feature = adUnitAdapter.parseForApp(content)
            config.swiperAdUnit.value = feature.swiperAdUnit
            config.bannerAdUnit.value = feature.bannerAdUnit
            config.boostAdUnit.value = feature.boostAdUnit
            config.likesPlusAdUnit.value = feature.superAdUnit
        }
        clientConfiguration.find { it.name == appSettingsKey }?.apply {
            val appSettings = appSettingsAdapter.parseForApp(content)
            // A missing performanceEnabled value turns performance monitoring off instead of
            // leaving the setting at its default.
            config.firebasePerformanceEnabled.value = appSettings.performanceEnabled ?: false
        }
        clientConfiguration.find { it.name == sensitiveDataKey }?.apply {
            // A null content is skipped, and ids for which fromId returns null are dropped by
            // mapNotNull, so the stored list can be shorter than the id list.
            content?.let {
                val json = Json.decodeFromString<SensitiveDataAttributes>(content)
                json.sensitiveDataAttributeIds?.let { attributeIds ->
                    val attributes = attributeIds.mapNotNull { id ->
                        ProfileAttributeId2.fromId(id)
                    }
                    config.sensitiveDataAttributeTypes.value = attributes
                }
            }
        }
        clientConfiguration.find { it.name == discoverPhotoUpdateKey }?.apply {
            val features = discoverPhotoUpdateAdapter.isPhotoUpdateEnabled(content)
            config.discoverPhotoUpdate.value = features
        }

        clientConfiguration.find { it.name == pushOptInBannerInboxKey }?.apply {
            val entry = pushOptInBannerInboxAdapter.findEntry(content)
            config.pushOptInBannerInbox.value = entry
        }

        clientConfiguration.find { it.name == discoverMessageDrawerKey }?.apply {
            val interval = discoverMessageDrawerAdapter.parseTapInterval(content)
            config.messageDrawerTapInterval.value = interval
        }

        // The result holds only the values set by the matched entries above.
        return config
    }
}
