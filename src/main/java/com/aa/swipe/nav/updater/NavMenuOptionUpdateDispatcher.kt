package com.aa.swipe.nav.updater

/**
 * Applies the registered nav menu option updaters to the current menu (called when a screen
 * comes back to the foreground).
 */
interface NavMenuOptionUpdateDispatcher {
    fun dispatch()
}
