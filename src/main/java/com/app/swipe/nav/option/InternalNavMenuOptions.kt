/*
 * Gives the base class the full list of nav items for internal users; the base class indexes this
 * list by id in a lazy map and picks the default tab from it.
 */
package com.app.swipe.nav.option

import app.featureflags.PhoenixFeatureProvider

/**
 * Internal Nav Menu Options
 *
 * This class contains the full list of navigation items for internal users.
 */
class InternalNavMenuOptions(
    phoenixFeatureProvider: PhoenixFeatureProvider
) : BaseNavMenuOptions(phoenixFeatureProvider) {

    /**
     * Each item's id is its menu id's value, so if two entries share a menu id, the base class's
     * map keeps only the later one.
     */
    private val internalNavItems: List<NavMenuItem> = listOf(
        NavItemBase.ProfileNavItem,
        NavItemBase.SwiperNavItem,
        NavItemBase.SpotlightNavItem,
        NavItemBase.SwlyNavItem,
        EvveTraNavMenuOption,
        NavItemBase.ConnectionsNavItem,
        NavItemBase.InboxNavItem,
        NavMenuOption.DiscoveryOption,
        NavMenuOption.LikesYouOption,
        NavMenuOption.ConnectionsOption,
        NavMenuOption.InboxOption,
        EventsNavMenuOption,
        LiveStreamingNavItem
    )

    override val navItems: List<NavMenuItem>
        get() = internalNavItems
}
