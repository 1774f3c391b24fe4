package com.app.swipe.v3.design.components.profile.animations

/**
 * The animation a profile card plays when it leaves the deck (or comes back on rewind); None when
 * it leaves without one.
 */
enum class ProfileAnimation {
    None,
    Like,
    SuperLike,
    Pass,
    SwipeLike,
    SwipePass,
    InterstitialPass,
    Rewind,
}
