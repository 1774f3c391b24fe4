package com.aa.swipe.v3.home.domain.usecase

import com.aa.swipe.events.domain.EventsFeatureGate
import home.nav.HomeNavTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Decorator that adds the Events nav item to the home nav items flow when the
 * Events feature is enabled.
 *
 * Delegates to [DefaultGetHomeNavItemsUseCase] for the base items.
 */
class HomeNavItemsWithEventsUseCase(
    private val defaultGetHomeNavItemsUseCase: DefaultGetHomeNavItemsUseCase,
    private val irlEventsFeatureProvider: EventsFeatureGate,
) : GetHomeNavItemsUseCase {

    override fun invoke(): Flow<List<HomeNavTab>> =
        defaultGetHomeNavItemsUseCase().map { items ->
            when {
                // Checked on every upstream emission, so a change to the flag shows up with the
                // next list of nav counts.
                irlEventsFeatureProvider.isEventsEnabled() -> {
                    insertEventsNavItem(items)
                }
                else -> {
                    items
                }
            }
        }

    // Events goes right after the Discovery tab, or first if there is none.
    private fun insertEventsNavItem(items: List<HomeNavTab>): List<HomeNavTab> {
        // indexOfFirst gives -1 when there is no Discovery tab, so insertIndex becomes 0 and
        // Events goes first.
        val discoveryIndex = items.indexOfFirst { it is HomeNavTab.DiscoveryTab }
        // For example, with [Discovery, Spotlight, Swly], Discovery is at 0, so Events is inserted
        // at 1.
        val insertIndex = discoveryIndex + 1
        // Works on a copy, so the upstream list is left unchanged.
        return items.toMutableList().apply { add(insertIndex, HomeNavTab.EventsTab) }
    }
}
