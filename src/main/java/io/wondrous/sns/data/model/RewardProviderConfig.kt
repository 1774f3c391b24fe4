/*
 * Wraps a reward config container and reads the ad unit id, enabled flag and placement overrides
 * from it. Equality and hashing combine the runtime class with the container, so different
 * subclasses over equal containers are unequal.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.config.RewardConfigContainer

open class RewardProviderConfig(val config: RewardConfigContainer) {

    open val cachedId: Int? = null

    open fun getAdUnitId(): String? = config.getString("adUnitId", null)

    fun isEnabled(): Boolean = config.getBool("enabled", false)

    /**
     * The first override in list order wins. A missing offerType defaults to the requested one, so
     * an override with only a matching name fits any offerType.
     */
    fun findPlacementOverride(placementName: String, offerType: String): RewardConfigContainer? {
        return config.getPlacementOverrides().find {
            it.getString("name", null) == placementName &&
                    it.getString("offerType", offerType) == offerType
        }
    }

    override fun equals(other: Any?) =
        when (other) {
            is RewardProviderConfig -> javaClass == other.javaClass && config == other.config
            else -> super.equals(other)
        }

    override fun hashCode() = javaClass.hashCode() xor config.hashCode()

    override fun toString() = "RewardProviderConfig($config)"
}
