/*
 * Builds the home shell: a Scaffold whose bottom bar and tab content come from a HomeState, with
 * user actions sent through an ActionDispatcher and tab navigation run by the given
 * NavHostController. Each time the lifecycle reaches RESUMED, HomeResumed is dispatched. The
 * current back-stack entry's destination hierarchy is read twice: once to turn on the glass effect
 * for the attention route, and once to ask the state whether any route in it needs screenshot
 * protection, which is then set on the hosting activity. While the state is loading, the NavHost
 * is left out and a centred spinner fills the content area, then fades out when loading ends.
 */
package com.aa.swipe.v3.home.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.design.tokens.DesignTokens
import com.aa.swipe.core.setScreenshotProtection
import com.aa.swipe.events.view.eventsListRoute
import com.aa.swipe.events.view.registerEventDetailRoute
import com.aa.swipe.v25.wrapper.messages.messagesRoute
import com.aa.swipe.v3.account.accountRoute
import com.aa.swipe.v3.attention.presentation.AttentionRoute
import com.aa.swipe.v3.attention.presentation.attentionRoute
import com.aa.swipe.v3.dimensions.presentation.flow.addDimensionsDestination
import com.aa.swipe.v3.discovery.presentation.routes.registerDiscoveryMatchedRoute
import com.aa.swipe.v3.discovery.presentation.routes.discoveryRoute
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.ext.glassMorphic
import com.aa.swipe.v3.inbox.registerInboxRoute
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.v3.profile.presentation.routes.profileRoute
import com.aa.swipe.v3.profilequality.presentation.addProfileQualityDecisionRoute
import com.aa.swipe.v3.evvetra.registerEvveTraRoute
import com.aa.swipe.v3.spotlight.registerSpotlightRoute
import com.aa.swipe.v3.swly.addSwlyRoute
import dispatch.ActionDispatcher

/**
 * Defaults to null, so reads outside the provider below get null. Inside the scaffold content it
 * is given the same dispatcher that the bottom bar uses.
 */
internal val LocalBottomBarController = compositionLocalOf<ActionDispatcher?> { null }

@Composable
fun HomeScreen(
    dispatcher: ActionDispatcher,
    state: HomeState,
    tabNavController: NavHostController
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner restarts the collection. repeatOnLifecycle runs
    // the block each time the owner reaches RESUMED and cancels it when the owner drops below that
    // state. Coming back from the background therefore dispatches HomeResumed again.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            dispatcher.dispatch(HomeEvent.HomeResumed)
        }
    }

    // The glass effect is on while an attention route is in the current destination's hierarchy.
    val isGlassMorphicEnabled = tabNavController
        .currentBackStackEntryAsState()
        .value
        ?.destination
        ?.hierarchy
        ?.any { navDestination ->
            navDestination.route == AttentionRoute.javaClass.name
        } == true

    // findActivity may give null, so every use below goes through a safe call.
    val activity = LocalContext.current.findActivity()
    // The hierarchy holds the destination and its parent graphs, so protection turns on if any of
    // them is protected. The "== true" check turns a missing back-stack entry into false.
    val isScreenshotProtectionEnabled = tabNavController
        .currentBackStackEntryAsState()
        .value
        ?.destination
        ?.hierarchy
        ?.any { navDestination ->
            state.isRouteScreenshotProtected(navDestination.route)
        } == true

    // Keyed on the flag, so a change first disposes the old effect, which clears protection, and
    // then applies the new value. Leaving composition also clears it.
    DisposableEffect(isScreenshotProtectionEnabled) {
        activity?.setScreenshotProtection(isScreenshotProtectionEnabled)

        onDispose {
            activity?.setScreenshotProtection(false)
        }
    }

    // Makes the tab controller reachable from the bottom bar and from every destination registered
    // below.
    CompositionLocalProvider(
        LocalTabNavController provides tabNavController,
    ) {
        // The glass modifier is on the whole scaffold, so the effect covers both the tab content
        // and the bottom bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .glassMorphic(enabled = isGlassMorphicEnabled),
            containerColor = DesignTokens.Color.background.color,
            bottomBar = {
                AnimatedVisibility(
                    visible = state.isBottomBarVisible,
                    enter = slideInHorizontally(initialOffsetX = { it }),
                    exit = slideOutHorizontally(targetOffsetX = { it }),
                ) {
                    // Both offset lambdas return the full width, so the bar slides in from the
                    // right edge and leaves the same way.
                    HomeScreenNavigationBar(
                        dispatcher = dispatcher,
                        items = state.navigationItems,
                    )
                }
            },
        ) { innerPadding ->
            CompositionLocalProvider(
                LocalBottomBarController provides dispatcher,
            ) {
                // The NavHost is built only after loading, so startDestination reads
                // state.startingRoute once it has been settled. Only the bottom inner padding is
                // applied, so content stops above the bar.
                if (!state.isLoading) {
                    NavHost(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = innerPadding.calculateBottomPadding()),
                        navController = tabNavController,
                        startDestination = state.startingRoute,
                        builder = {
                            discoveryRoute(tabNavController)
                            registerDiscoveryMatchedRoute(tabNavController)
                            eventsListRoute(navController = tabNavController)
                            registerEventDetailRoute(tabNavController)

                            addSwlyRoute()

                            registerInboxRoute()

                            messagesRoute(navController = tabNavController)

                            registerSpotlightRoute()

                            profileRoute(
                                navController = tabNavController,
                                onNavigateBack = { tabNavController.navigateUp() }
                            )

                            attentionRoute(navController = tabNavController)

                            addProfileQualityDecisionRoute(navController = tabNavController)

                            registerEvveTraRoute()

                            addDimensionsDestination()

                            accountRoute(
                                onPreferencesUpdated = {},
                            )
                        }
                    )
                }

                // Placed after the NavHost in the same container, so the overlay is drawn on top
                // of it. Only the exit is set to a fade; the entry uses the default animation.
                AnimatedVisibility(
                    visible = state.isLoading,
                    exit = fadeOut()
                ) {
                    // The opaque background hides whatever is behind it while the overlay fades.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DesignTokens.Color.background.color),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = DesignTokens.Color.primary.color,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
        }
    }
}
