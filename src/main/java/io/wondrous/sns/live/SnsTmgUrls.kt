package io.wondrous.sns.live

import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig

/**
 * One instance serves as both the TMG API config and the economy config.
 */
data class SnsTmgUrls(
    override val tmgApiBaseUrl: String,
    override val webSocketUrl: String,
    override val rewardsBaseUrl: String,
    override val giftBaseUrl: String
) : TmgApiConfig, TmgEconomyConfig
