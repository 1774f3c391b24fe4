package com.app.swipe.v3.design.components.profile.animations

/** The side a profile card leaves the screen to. */
enum class SwipeDirection {
    Left,
    Right,
}

/**
 * Passes leave to the left, likes to the right. None and Rewind have no exit of their own; they
 * are given Right so callers always get a direction (the deck never animates them out).
 */
fun ProfileAnimation.exitDirection(): SwipeDirection =
    when (this) {
        ProfileAnimation.Pass,
        ProfileAnimation.SwipePass,
        ProfileAnimation.InterstitialPass -> SwipeDirection.Left
        ProfileAnimation.Like,
        ProfileAnimation.SuperLike,
        ProfileAnimation.SwipeLike,
        ProfileAnimation.None,
        ProfileAnimation.Rewind -> SwipeDirection.Right
    }
