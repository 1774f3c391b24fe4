package com.app.swipe.v3.design.components.profile.animations

/** Phase of a card's decision animation: at rest, playing its Lottie, or sliding back in. */
enum class AnimationState {
    Idle,
    PlayingLottie,
    AnimatingIn,
}
