/*
 * Holds the alpha and animation selection passed down through the composition local; the defaults
 * mean fully opaque with no animation.
 */
package com.app.swipe.v3.design.components.profile.swiper

import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation

/**
 * Alpha is not clamped here; only the provider coerces it into the 0 to 1 range.
 */
data class ProfileControlsAlphaState(
	val alpha: Float = 1f,
	val decisionAnimationSelection: ProfileAnimation = ProfileAnimation.None,
)
