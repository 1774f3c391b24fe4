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

    val isSslBypassEnabled: Boolean get() = sslBypassEnabled

    /** The X-Platform header's value. */
    val platformHeaderValue: String get() = platformId.toString()
}
