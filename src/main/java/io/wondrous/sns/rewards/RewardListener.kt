/*
 * Callbacks that a reward provider's ad flow reports to: when an ad is shown, and whether ads are
 * available.
 */
package io.wondrous.sns.rewards

import sns.rewards.RewardProvider

interface RewardListener {
    fun onShown(provider: RewardProvider)
    fun onAdsAvailable(provider: RewardProvider)
    fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: AdUnavailabilityReason)

    /**
     * Reasons passed to onAdsUnavailable.
     */
    enum class AdUnavailabilityReason {
        INITIALIZATION_FAILED, NO_PROVIDERS, VIDEO_ALREADY_PLAYING, AD_NOT_FOUND, RATE_LIMITED, AD_UNIT_ID_NOT_FOUND
    }
}
