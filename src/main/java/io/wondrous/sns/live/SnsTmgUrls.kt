/*
 * Holds the TMG gateway, realtime, rewards and gift asset URLs, exposing them through both API and
 * economy config interfaces.
 */
package io.wondrous.sns.live

import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig

data class SnsTmgUrls(
    val tmgApiGatewayBaseUrl: String,
    val tmgRealtimeBaseUrl: String,
    val appRewardsBaseUrl: String,
    val tmgGiftAssetsBaseUrl: String
) : TmgApiConfig, TmgEconomyConfig {
    /**
     * These overrides only rename the constructor values, so a single object can serve both
     * interfaces.
     */
    override val tmgApiBaseUrl: String get() = tmgApiGatewayBaseUrl
    override val webSocketUrl: String get() = tmgRealtimeBaseUrl
    override fun getGiftBaseUrl() = tmgGiftAssetsBaseUrl
    override fun getRewardsBaseUrl() = appRewardsBaseUrl
}
