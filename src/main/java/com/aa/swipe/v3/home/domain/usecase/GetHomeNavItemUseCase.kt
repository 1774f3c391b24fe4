/*
 * Suspending contract that loads one home nav tab, or null.
 */
package com.aa.swipe.v3.home.domain.usecase

import home.nav.HomeNavTab

interface GetHomeNavItemUseCase {
    suspend fun loadNavItem(): HomeNavTab?
}
