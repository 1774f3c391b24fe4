/*
 * Registers HomeRoute in a navigation graph, rendered by HomeRouteComposable.
 */
package com.aa.swipe.v3.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addHomeRoute() {
    composable<HomeRoute> {
        HomeRouteComposable.render()
    }
}
