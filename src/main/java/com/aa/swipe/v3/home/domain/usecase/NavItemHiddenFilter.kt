package com.aa.swipe.v3.home.domain.usecase

import home.nav.HomeNavTab

/**
 * Decides whether a nav item is hidden on the home page.
 */
interface NavItemHiddenFilter {
    /**
     * True means the item is left off the home page.
     */
    fun isHidden(nav: HomeNavTab): Boolean
}
