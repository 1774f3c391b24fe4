package com.aa.swipe.api

import stubs.app.AppBackendConfig

/**
 * Builds the NetworkConfig from the values the app reads at start (NetworkClient.buildNetworkConfig);
 * what is not set keeps its default: the base URL of the app's backend (setting app.baseUrl), empty
 * credentials, no SSL bypass. Ids given as text that are not numbers count as 0.
 */
class NetworkConfigBuilder {
    private var baseUrl: String = AppBackendConfig.baseUrl
    private var userAgent: String = ""
    private var platformId: Int = 0
    private var appVersion: String = ""
    private var siteId: Int = 0

    /** A null URL (none stored) keeps the default. */
    fun baseUrl(url: String?) = apply { if (!url.isNullOrEmpty()) baseUrl = url }

    fun userAgent(userAgent: String) = apply { this.userAgent = userAgent }

    fun platformId(platformId: String) = apply { this.platformId = platformId.toIntOrNull() ?: 0 }

    fun appVersion(appVersion: String) = apply { this.appVersion = appVersion }

    fun siteId(siteId: String) = apply { this.siteId = siteId.toIntOrNull() ?: 0 }

    fun build(): NetworkConfig = NetworkConfig(
        primaryBaseUrl = baseUrl,
        secondaryBaseUrl = baseUrl,
        clientApiKey = "",
        clientId = siteId,
        clientUserIdHost = "",
        oauth2ClientIdKey = "",
        platformId = platformId,
        userAgent = userAgent,
        affinityAppsVersion = appVersion,
        sessionTimeoutMillis = 0L,
        sslBypassEnabled = false,
    )
}
