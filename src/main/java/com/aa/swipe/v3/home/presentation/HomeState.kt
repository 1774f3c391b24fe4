/*
 * Holds the home screen's UI state: whether tabs are still loading, the tab items, the route to
 * open first, bottom bar visibility, and the routes whose screens are guarded against screenshots.
 */
package com.aa.swipe.v3.home.presentation

import com.aa.swipe.v3.discovery.presentation.routes.DiscoveryRoute
import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import app.base.viewmodel.UiState
import tabs.TabItem

/**
 * The defaults describe the screen before any tabs arrive: loading, no tabs, bottom bar shown,
 * DiscoveryRoute as start, and nothing protected.
 */
data class HomeState(
    val isLoading: Boolean = true,
    val navigationItems: ImmutableList<TabItem> = persistentListOf(),
    val startingRoute: NavigationTag = DiscoveryRoute,
    val isBottomBarVisible: Boolean = true,
    val screenshotProtectedRoutes: ImmutableSet<NavigationTag> = persistentSetOf(),
) : UiState() {
    // A destination route is matched against the class name of each protected route.
    fun isRouteScreenshotProtected(destinationRoute: String?): Boolean =
        screenshotProtectedRoutes.any { it.javaClass.name == destinationRoute }
}
