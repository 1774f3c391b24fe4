package splash

import com.aa.swipe.v3.splash.SplashRoute

import s4.i0_2

import t4.t_2

/**
 * Registers the splash route in the navigation graph.
 */
fun i0_2.registerSplashRoute() {
    // Only the route class and content lambda are supplied; the empty collections and nulls take
    // defaults.
    t_2.c(
        this,
        SplashRoute::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        SplashComposables.splashRouteLambda,
    )
}
