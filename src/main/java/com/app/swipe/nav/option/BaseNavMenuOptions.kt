package com.app.swipe.nav.option

import navigation.NavItemWrapper
import app.featureflags.PhoenixFeatureProvider

abstract class BaseNavMenuOptions(
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) {

    abstract val navItems: List<NavMenuItem>

    /**
     * Discovery becomes the default only when the feature is enabled and the subclass lists
     * DiscoveryOption; otherwise Swiper is the default.
     */
    fun getDefaultNavMenuId(): NavMenuId {
        if (phoenixFeatureProvider.isEnabled()) {
            // NavMenuOption.DiscoveryOption's menu id; its item id is that id's value
            val discoveryNavMenuId = NavMenuId.Discovery
            val discoveryItem = findNavItem(discoveryNavMenuId.value)
            if (discoveryItem != null) {
                // If the discovery nav item is available, return its menu id as default
                return discoveryNavMenuId
            }
        }
        // NavItemBase.SwiperNavItem's menu id
        return NavMenuId.Swiper
    }

    // Lazy map of all nav items indexed by their id
    val allNavItems: Map<Int, NavItemWrapper> by lazy {
        // navItems is read once, on first access; later changes to the list are not picked up.
        // Duplicate ids keep the last item.
        val navItemList = navItems.map { wrapNavItem(it) }
        navItemList.associateBy {
            it.navItem.id
        }
    }

    fun wrapNavItem(navItem: NavMenuItem): NavItemWrapper {
        return NavItemWrapper(navItem)
    }

    /**
     * Null if no listed item has this id.
     */
    fun findNavItem(id: Int): NavMenuItem? {
        return allNavItems[id]?.navItem
    }

    fun findNavItemForMenu(navMenuId: NavMenuId): NavMenuItem? {
        return findNavItem(navMenuId.value)
    }
}
