package com.aa.swipe.v3.home.domain.usecase

import home.nav.HomeNavTab

/**
 * [NavItemHiddenFilter] that hides no nav items.
 */
class NoHiddenNavItemFilter : NavItemHiddenFilter {
    /**
     * Always false, so every nav item stays visible.
     */
    override fun isHidden(nav: HomeNavTab): Boolean = false
}
