package com.aa.swipe.nav.config

/** Where the nav bar sits on the screen. */
enum class NavPosition {
    TOP,
    BOTTOM,
}
