/*
 * Registers the SwlyRoute destination in a navigation graph. It renders SwlyScreenContent with a
 * modifier that tracks back-stack depth under a fixed screen id.
 */
package com.aa.swipe.v3.swly

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val SWLY_SCREEN_ID = "SwlyScreen"

fun NavGraphBuilder.addSwlyRoute() {
    composable<SwlyRoute> {
        SwlyScreenContent.Content(
            modifier = Modifier.trackBackStackDepth(SWLY_SCREEN_ID),
        )
    }
}
