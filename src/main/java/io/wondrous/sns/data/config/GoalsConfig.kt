/*
 * Goals feature settings; every field has a default, so a no-argument instance is off with a zero
 * auto-hide duration.
 */
package io.wondrous.sns.data.config

data class GoalsConfig constructor(
    val enabled: Boolean = false,
    val canCreate: Boolean = false,
    val onboardingTooltipEnabled: Boolean = false,
    val streamerMenuTooltipEnabled: Boolean = false,
    val autoHideDuration: Int = 0,
    val diamondsGoalConfig: GoalsTargetConfig = GoalsTargetConfig()
)
