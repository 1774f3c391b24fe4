/*
 * Turns the repository's stream of nav counts into an ordered list of bottom-nav tabs, emitting
 * one list per counts emission. The Spotlight gate and user id are read each time the flow is
 * collected.
 */
package com.aa.swipe.v3.home.domain.usecase

import com.aa.swipe.v3.home.domain.repo.HomeRepository
import home.nav.HomeNavTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Builds the base bottom-nav items (Discovery, Spotlight, Swly, Inbox, Account)
 * and applies the Spotlight gate.
 */
class DefaultGetHomeNavItemsUseCase(
    private val homeRepo: HomeRepository,
) : GetHomeNavItemsUseCase {

    override operator fun invoke(): Flow<List<HomeNavTab>> = flow {
        // Both values are read once when collection starts, so later changes reach new lists only
        // after the flow is collected again.
        val isSpotlightEnabled = homeRepo.isNotesSpotlightEnabled()
        val accountThumbnailUrl = homeRepo.getCurrentUserId()

        emitAll(
            homeRepo
                .navCounts
                .map {
                    // listOfNotNull drops Spotlight when the gate is off, so each list holds four
                    // or five tabs, with Discovery first and Account last.
                    listOfNotNull(
                        HomeNavTab.DiscoveryTab,
                        HomeNavTab.SpotlightTab.takeIf { isSpotlightEnabled },
                        HomeNavTab.SwlyTab(it.swly),
                        HomeNavTab.InboxTab(it.hasNewInboxActivity),
                        HomeNavTab.AccountTab(accountThumbnailUrl),
                    )
                }
        )
    }
}
