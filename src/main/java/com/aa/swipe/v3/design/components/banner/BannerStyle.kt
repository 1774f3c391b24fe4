package com.aa.swipe.v3.design.components.banner

/**
 * Default banner style.
 */
internal data object Banner

/**
 * Namespace the banner composables (General, Subscription) extend.
 */
object BannerStyle
