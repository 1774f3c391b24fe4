/*
 * Read-only settings for one reward placement: show chance, icons, offer amount, countdown,
 * timings in milliseconds and menu offers.
 */
package io.wondrous.sns.data.config

interface RewardPlacementConfigV2 {

    val chanceToShow: Float

    val iconPaths: List<String>

    val iconOfferAmount: Int

    val showCountdown: Boolean

    val rejoinChannelTimerMillis: Long

    val dismissTooltipAfterMillis: Long

    val hardDismissTooltipAfterMillis: Long

    val menuOffers: List<String>
}
