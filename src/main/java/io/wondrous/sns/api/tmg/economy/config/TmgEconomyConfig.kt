/*
 * Supplies the base URLs for gifts and rewards as plain strings.
 */
package io.wondrous.sns.api.tmg.economy.config

interface TmgEconomyConfig {
    fun getGiftBaseUrl(): String
    fun getRewardsBaseUrl(): String
}
