/*
 * Looks up reward provider and placement settings by name, plus a time-to-live in milliseconds.
 */
package io.wondrous.sns.data.config

interface RewardsConfigV2 {

    fun hasProvider(name: String): Boolean

    fun getProviderConfig(providerName: String): RewardConfigContainer

    fun getPlacementConfig(placementName: String): RewardPlacementConfigV2

    /**
     * May return null, so callers need a fallback such as getProviderConfig.
     */
    fun getProviderConfigPlacementOverride(providerName: String, placementName: String): RewardConfigContainer?

    val timeToLiveMillis: Long
}
