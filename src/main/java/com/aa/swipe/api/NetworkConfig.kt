package com.aa.swipe.api

/**
 * The settings the app's API clients are built from: base URLs, client credentials and the user agent.
 */
data class NetworkConfig(
    val primaryBaseUrl: String,
    val secondaryBaseUrl: String,
    val clientApiKey: String,
    val clientId: Int,
    val clientUserIdHost: String,
    val oauth2ClientIdKey: String,
    val platformId: Int,
    val userAgent: String,
    val affinityAppsVersion: String,
    val sessionTimeoutMillis: Long,
    val sslBypassEnabled: Boolean,
) {
    /** The API's base URL without its trailing slash (RetrofitModule adds one). */
    val apiUrl: String get() = primaryBaseUrl.trimEnd('/')

    /** The base URL under the name CoreApiConfigurationStore reads. */
    val baseUrl: String get() = apiUrl

    val isSslBypassEnabled: Boolean get() = sslBypassEnabled

    /** The X-Platform header's value. */
    val platformHeaderValue: String get() = platformId.toString()

    // The names the newer network and session code reads the same values under
    /** True when the developer override (SSL bypass) is on. */
    fun useDevOverride(): Boolean = sslBypassEnabled

    fun apiBaseUrl(): String = apiUrl

    val userAgentId: String get() = userAgent

    val sourceId: Int get() = platformId

    /** The site code the anonymous sign-in sends. */
    fun deviceId(): Int = clientId

    /** The client key an anonymous session's auth token is joined from. */
    fun appId(): String = clientApiKey
}
