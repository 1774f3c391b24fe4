/*
 * Registers the dimensions screen as a type-safe navigation destination that slides in from the
 * right and slides back out to the right when popped, with both slides lasting the same duration.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addDimensionsDestination() {
    // No exitTransition is given, so pushing another screen on top uses the NavHost default
    // instead of a slide.
    composable<DimensionsRoute>(
        enterTransition = { enterTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() },
        content = DimensionsRouteComposables.composableLambda,
    )
}

private const val SLIDE_DURATION_MS = 300

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(SLIDE_DURATION_MS),
    )

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(SLIDE_DURATION_MS),
    )
