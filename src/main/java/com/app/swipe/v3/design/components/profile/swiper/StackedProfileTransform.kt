/*
 * Holds the scale and vertical pixel shift applied to a stacked card.
 */
package com.app.swipe.v3.design.components.profile.swiper

data class StackedProfileTransform(
    val scale: Float,
    val translationYPx: Float
)
