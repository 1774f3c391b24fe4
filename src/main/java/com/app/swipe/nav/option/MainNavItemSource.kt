/*
 * Supplies BaseNavMenuOptions with a fixed list of navigation items, built from the singleton
 * objects of NavItemBase in the order written and handed out through navItems.
 */
package com.app.swipe.nav.option

import com.app.swipe.nav.option.NavItemBase.ConnectionsNavItem
import com.app.swipe.nav.option.NavItemBase.InboxNavItem
import com.app.swipe.nav.option.NavItemBase.ProfileNavItem
import com.app.swipe.nav.option.NavItemBase.SpotlightNavItem
import com.app.swipe.nav.option.NavItemBase.SwiperNavItem
import com.app.swipe.nav.option.NavItemBase.SwlyNavItem
import app.featureflags.PhoenixFeatureProvider

class MainNavItemSource(phoenixFeatureProvider: PhoenixFeatureProvider) :
    BaseNavMenuOptions(phoenixFeatureProvider) {
    private val internalNavItems = listOf(
        ProfileNavItem,
        ProfileNavItem,
        SwiperNavItem,
        SpotlightNavItem,
        SwlyNavItem,
        ConnectionsNavItem,
        InboxNavItem,
    )

    /**
     * Every read returns the same list instance, which is built once when the source is
     * constructed.
     */
    override val navItems: List<NavMenuItem>
        get() = internalNavItems
}
