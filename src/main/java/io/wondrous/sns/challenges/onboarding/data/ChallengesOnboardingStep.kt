/*
 * Lists the four onboarding steps, from the broadcast menu to a claimed onboarding challenge.
 */
package io.wondrous.sns.challenges.onboarding.data

internal enum class ChallengesOnboardingStep {
    BROADCAST_MENU, OVERFLOW_MENU, CHALLENGE, ONBOARDING_CHALLENGE_CLAIMED
}
