/*
 * Four constants with no behavior attached, listed in declaration order.
 */
package io.wondrous.sns.liveonboarding.viewer.cooldown

enum class ViewerOnboardingState {
    NOT_STARTED,
    STARTED,
    PAUSED,
    FINISHED
}
