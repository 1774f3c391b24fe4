/*
 * Acts as the entry point for reward settings. Placements are read from "placements.<name>" and
 * wrapped in TmgRewardPlacementConfig, and providers are read from "offers.<name>" and wrapped in
 * TmgRewardConfig. A provider's per-placement override is found by matching "name" in that
 * provider's "placements" list.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.config.RewardsConfigV2
import java.util.concurrent.TimeUnit

internal class TmgRewardsConfigV2(private val config: ConfigContainer) : RewardsConfigV2 {

    @SuppressLint("RestrictedApi")
    override fun getPlacementConfig(placementName: String): RewardPlacementConfigV2 {
        // A new wrapper is created on each call. Wrappers compare by their config, so two calls
        // for one placement are equal whenever the containers compare equal.
        return TmgRewardPlacementConfig(config.getContainer("placements.$placementName"))
    }

    @SuppressLint("RestrictedApi")
    override fun getProviderConfig(providerName: String): RewardConfigContainer {
        return TmgRewardConfig(config.getContainer("offers.$providerName"))
    }

    @SuppressLint("RestrictedApi")
    override fun getProviderConfigPlacementOverride(providerName: String, placementName: String): RewardConfigContainer? {
        val containers = config.getContainers("offers.$providerName.placements")
        // The first container whose "name" equals placementName wins, and the result is null when
        // none match.
        return containers.firstOrNull { it.getString("name", null) == placementName }?.let(::TmgRewardConfig)
    }

    override val timeToLiveMillis: Long
        get() {
        // The value is floored at 60 seconds: 30 becomes 60 and so 60000 ms, while 120 gives
        // 120000 ms.
        val ttlSeconds = config.getInt("timeToLiveSeconds", 60).coerceAtLeast(60)
        return TimeUnit.SECONDS.toMillis(ttlSeconds.toLong())
    }

    override fun hasProvider(name: String): Boolean {
        // A provider counts as present only when its "adUnitId" string is non-null. Other keys
        // under the provider are not checked.
        return config.getString("offers.$name.adUnitId") != null
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is TmgRewardsConfigV2 && config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "TmgRewardsConfigV2(config=$config)"
    }
}
