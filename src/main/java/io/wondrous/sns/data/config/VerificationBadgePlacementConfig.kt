package io.wondrous.sns.data.config

/** Whether the verification badge is shown in one placement (a screen or list). */
interface VerificationBadgePlacementConfig {
    val isEnabled: Boolean
}
