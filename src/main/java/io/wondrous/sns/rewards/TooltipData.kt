/*
 * Holds whether to show the tooltip and its hard and soft dismissal delays.
 */
package io.wondrous.sns.rewards

data class TooltipData(
    val shouldShow: Boolean,
    val hardDismissMilliseconds: Long,
    val softDismissMilliseconds: Long,
)
