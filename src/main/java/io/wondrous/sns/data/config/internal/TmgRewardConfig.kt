/*
 * Adapts a ConfigContainer to the RewardConfigContainer interface. Scalar reads pass straight
 * through with the caller's default, and each nested container from a list is wrapped in a new
 * TmgRewardConfig, so whole subtrees stay behind the same interface. Equality, hashing and
 * toString all come from the wrapped config.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardConfigContainer

internal class TmgRewardConfig(private val config: ConfigContainer) : RewardConfigContainer {

    override fun getBool(key: String, defaultValue: Boolean): Boolean {
        return config.getBoolean(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return config.getString(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return config.getInt(key, defaultValue)
    }

    @SuppressLint("RestrictedApi")
    override fun getList(key: String): List<RewardConfigContainer> {
        // Each container listed under the key becomes its own wrapper, in the same order.
        return config.getContainers(key).map(::TmgRewardConfig)
    }

    override fun getPlacementOverrides(): List<RewardConfigContainer> {
        // Overrides are the list stored under the "placements" key of this container.
        return getList("placements")
    }

    override fun toString(): String {
        return "TmgRewardConfig($config)"
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their configs are equal, which matches hashCode below.
        return this === other || other is TmgRewardConfig && config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
