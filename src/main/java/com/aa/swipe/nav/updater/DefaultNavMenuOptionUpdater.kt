package com.aa.swipe.nav.updater

/**
 * The updater that is always in the set (so the set is never empty); no option state of its own
 * to bring up to date.
 */
class DefaultNavMenuOptionUpdater : NavMenuOptionUpdater {
    override suspend fun update() {
    }
}
