@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.aa.swipe.v3

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.aisuggestions.addAiSuggestionsRoute
import com.aa.swipe.v3.home.addHomeRoute
import com.aa.swipe.v3.navigation.LocalTopLevelNavController
import com.aa.swipe.v3.navigation.LocalTopLevelSharedTransitionScope
import com.aa.swipe.v3.preferences.preferenceEditRoute
import com.aa.swipe.v3.preferences.preferencesRoute
import com.aa.swipe.v3.profile.presentation.routes.profileRoute
import com.aa.swipe.v3.splash.SplashRoute
import splash.registerSplashRoute

internal object MainActivityComposables {
    /**
     * Invokes the app's root composable.
     */
    internal val lambda1 =
        @Composable {
            SwipeApp()
        }

    /**
     * Applies SwipeTheme around the whole app content.
     */
    internal val lambda2 =
        @Composable { SwipeTheme(lambda1) }

    /**
     * Navigation host composable that sets up all app routes.
     *
     * Configures:
     * - Splash screen as start destination
     * - Home screen navigation
     * - Profile management routes
     * - Preferences screens (main and edit)
     * - AI Suggestions feature
     *
     * The NavController is also exposed to descendants through a composition local.
     */
    internal val lambda3 =
        @Composable {
            // Remembered so that recomposition keeps the same controller and its back stack.
            val navController = rememberNavController()
            // Destinations read this local to navigate with the same controller the host uses.
            CompositionLocalProvider(LocalTopLevelNavController provides navController) {
                // SplashRoute must be one of the destinations registered below, or the graph has
                // no valid start.
                NavHost(
                    navController = navController,
                    startDestination = SplashRoute,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    registerSplashRoute()
                    addHomeRoute()
                    // Profile, preferences and AI suggestions all use navController::navigateUp as their up
                    // action.
                    profileRoute(navController, onNavigateBack = navController::navigateUp)
                    preferencesRoute(
                        navController,
                        onNavigateBack = navController::navigateUp,
                    )
                    preferenceEditRoute(navController)
                    addAiSuggestionsRoute(onNavigateBack = navController::navigateUp)
                }
            }
        }

    /**
     * Provides the shared transition scope to the navigation host
     * through a composition local, enabling shared element transitions
     * across navigation destinations.
     */
    internal val lambda4: @Composable SharedTransitionScope.() -> Unit =
        {
            CompositionLocalProvider(LocalTopLevelSharedTransitionScope provides this) {
                // Called inside the provider so every destination can read the shared transition
                // scope.
                lambda3()
            }
        }
}
