package io.wondrous.sns.data.model.liveonboarding

/**
 * The live onboarding steps whose completion is cached per user and reported to the promotion API.
 */
enum class OnboardingType {
    NUE_LIVE_TAB,
    STREAMER_FIRST_GIFT,
    VIEWER_ACTIONS_TRIGGERED,
    VIEWER_INTERSTITIAL,
    VIEWER_FIRST_GIFT,
}
