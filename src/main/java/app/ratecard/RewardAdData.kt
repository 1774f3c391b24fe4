/*
 * Pairs a rewarded ad with the id it is tracked under.
 */
package app.ratecard

import app.ads.rewarded.RewardAd

data class RewardAdData(
    val id: String,
    val ad: RewardAd
)
