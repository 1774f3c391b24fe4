package com.aa.swipe.v3.discovery.domain.model

/**
 * Ad context for the Decision Deck.
 *
 * Keys:
 * - [KEY_AD_SWIPE_COUNT]: the ad swipe count.
 * - [KEY_ADS_ENABLED]: whether ads are enabled.
 */
data class DecisionAdContext(
    val adSwipeCount: Long,
    val adsEnabled: Boolean
) {
    /**
     * Key strings equal the property names; keep both in step when renaming a field.
     */
    companion object {
        const val KEY_AD_SWIPE_COUNT = "adSwipeCount"
        const val KEY_ADS_ENABLED = "adsEnabled"
    }
}
