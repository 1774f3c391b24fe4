package splash

import com.aa.swipe.v3.splash.SplashRoute

import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.composable

/**
 * Registers the splash route in the navigation graph.
 */
fun NavGraphBuilder.registerSplashRoute() {
    // Only the route class and content lambda are supplied; the arguments, deep links and
    // transitions take their defaults.
    composable<SplashRoute>(content = SplashComposables.splashRouteLambda)
}
