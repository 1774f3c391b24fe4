/*
 * Blind date game settings: feature toggles, unblurred seconds per round, blur radius and fade-out
 * duration.
 */
package io.wondrous.sns.data.config

data class BlindDateConfig(
    val enabled: Boolean,
    val restartGameEnabled: Boolean,
    val notBlurredSecondsInRound: Int,
    val blurRadius: Int,
    val blurFadeOutDuration: Int
)
