package com.aa.swipe.spotlight.navigation

import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.updater.NavMenuOptionUpdater
import com.app.swipe.nav.option.NavItemBase

/**
 * Recomputes the spotlight badge (stale after 72 hours) while the current nav config lists the
 * spotlight item.
 */
class SpotlightNavMenuOptionUpdater(
    private val navConfigProvider: NavConfigSource,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
) : NavMenuOptionUpdater {

    override suspend fun update() {
        val spotlightShown = navConfigProvider.config.value?.items?.any { it.optionId == NavItemBase.SpotlightNavItem.id } ?: false
        if (spotlightShown) {
            notesSpotlightConfigRepository.refreshSpotlightBadge()
        }
    }
}
