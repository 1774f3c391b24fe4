/*
 * Claim code settings: an optional assets base URL and a shouldOpenLive flag.
 */
package io.wondrous.sns.data.config

data class ClaimCodeConfig(
        val assetsBaseUrl: String?,
        val shouldOpenLive: Boolean
)
