package com.app.swipe.v3.design.components.profile.animations

/**
 * The phase of AnimateProfileContent: Idle shows the content at rest, PlayingLottie hides it while
 * the dismissal animation plays, AnimatingIn slides the next content up into place.
 */
internal enum class AnimationState {
    Idle,
    PlayingLottie,
    AnimatingIn,
}
