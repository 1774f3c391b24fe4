package com.aa.swipe.nav.config

/** How the screens change when another nav item is selected. */
enum class NavAnimType {
    Fade,
}
