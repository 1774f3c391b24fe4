/*
 * Describes verification badge settings, per-placement switches and configs keyed by placement
 * string, and intro interval.
 */
package io.wondrous.sns.data.config

interface VerificationBadgeConfig {
    val isEnabled: Boolean

    fun isPlacementEnabled(placement: String): Boolean

    @Deprecated("Use isPlacementEnabled(String) instead")
    fun isPlacementEnabled(placement: Int): Boolean {
        return false
    }

    val introIntervalMillis: Long

    fun getPlacementConfig(placement: String): VerificationBadgePlacementConfig
}
