package com.aa.swipe.v3.design.components.banner

/**
 * Default banner style.
 */
internal data object Banner
