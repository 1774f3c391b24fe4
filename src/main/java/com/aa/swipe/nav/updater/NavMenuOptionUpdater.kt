package com.aa.swipe.nav.updater

/**
 * One entry of the dispatcher's updater set: brings the state a nav menu option shows up to date
 * before the nav config is reloaded.
 */
interface NavMenuOptionUpdater {
    suspend fun update()
}
