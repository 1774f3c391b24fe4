package io.wondrous.sns.data.config

/** The incentivized onboarding ("live bonus") offered on the live tab. */
data class LiveBonusConfig(
    val isEnabled: Boolean,
    val name: String?,
    val sparklesAnimationDuration: Int,
    val availablePopupDelay: Int,
    val tabAnimationRepeatCount: Int
)
