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
import com.aa.swipe.events.view.EventsListRoute
import com.aa.swipe.events.view.eventDetailDestination
import com.aa.swipe.wrapper.messages.messagesNavGraph
import com.aa.swipe.v3.account.AccountRoute
import com.aa.swipe.v3.attention.presentation.AttentionRoute
import com.aa.swipe.v3.attention.presentation.attentionDestination
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsNavigation
import com.aa.swipe.v3.discovery.presentation.routes.discoveryMatchedRoute
import com.aa.swipe.v3.discovery.presentation.routes.discoveryRoute
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.ext.glassMorphic
import com.aa.swipe.v3.inbox.InboxNavGraph
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.v3.profile.presentation.routes.ProfileRoute
import com.aa.swipe.v3.profilequality.presentation.ProfileQualityDecisionRoute
import com.aa.swipe.v3.evvetra.EvveTraNavigation
import com.aa.swipe.v3.spotlight.SpotlightNavGraph
import com.aa.swipe.v3.swly.SwlyNavigation
import dispatch.ActionDispatcher

/**
 * Defaults to null, and only the Scaffold content gets a dispatcher. The bottom bar and anything
 * outside HomeScreen see null.
 */
internal val LocalBottomBarController = compositionLocalOf<ActionDispatcher?> { null }

@Composable
fun HomeScreen(
    dispatcher: ActionDispatcher,
    state: HomeState,
    tabNavController: NavHostController
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new lifecycle owner restarts collection.
    LaunchedEffect(lifecycleOwner) {
        // HomeResumed is dispatched again every time the lifecycle re-enters RESUMED, not just
        // once. The block is cancelled whenever the lifecycle drops below RESUMED.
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

    // With no activity found, the calls below are skipped and no protection is applied.
    val activity = LocalContext.current.findActivity()
    // Checks the whole hierarchy, so a protected parent graph also covers its nested destinations.
    // With no back stack entry yet, this is false.
    val isScreenshotProtectionEnabled = tabNavController
        .currentBackStackEntryAsState()
        .value
        ?.destination
        ?.hierarchy
        ?.any { navDestination ->
            state.isRouteScreenshotProtected(navDestination.route)
        } == true

    // Keyed on the flag, so each change first runs onDispose (clearing protection) and then
    // applies the new value. Leaving composition also clears it, so protection never outlives this
    // screen.
    DisposableEffect(isScreenshotProtectionEnabled) {
        activity?.setScreenshotProtection(isScreenshotProtectionEnabled)

        onDispose {
            activity?.setScreenshotProtection(false)
        }
    }

    // Provided around the whole Scaffold, so the bottom bar and the tab content share the same
    // controller.
    CompositionLocalProvider(
        LocalTabNavController provides tabNavController,
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .glassMorphic(isGlassMorphicEnabled = isGlassMorphicEnabled),
            containerColor = DesignTokens.Color.palette.background,
            bottomBar = {
                AnimatedVisibility(
                    visible = state.isBottomBarVisible,
                    enter = slideInHorizontally(initialOffsetX = { it }),
                    exit = slideOutHorizontally(targetOffsetX = { it }),
                ) {
                    // Enters and exits by sliding a full bar width from and to the right edge.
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
                // NavHost is composed only once loading ends, so startDestination reads the final
                // startingRoute.
                if (!state.isLoading) {
                    // Only the bottom inset is applied, so the content stops above the bottom bar.
                    NavHost(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = innerPadding.calculateBottomPadding()),
                        navController = tabNavController,
                        startDestination = state.startingRoute,
                        builder = {
                            discoveryRoute(tabNavController)
                            discoveryMatchedRoute(tabNavController)
                            EventsListRoute(navController = tabNavController)
                            eventDetailDestination(tabNavController)

                            SwlyNavigation(
                                navGraphBuilder = this
                            )

                            InboxNavGraph(navGraphBuilder = this)

                            messagesNavGraph(
                                navGraphBuilder = this,
                                rootNavController = tabNavController
                            )

                            SpotlightNavGraph(
                                navGraphBuilder = this
                            )

                            ProfileRoute(
                                navGraphBuilder = this,
                                nestedGraphsNavController = tabNavController,
                                closeFlow = { tabNavController.navigateUp() }
                            )

                            attentionDestination(
                                navGraphBuilder = this,
                                nestedGraphsNavController = tabNavController
                            )

                            ProfileQualityDecisionRoute(
                                navGraphBuilder = this,
                                nestedGraphsNavController = tabNavController
                            )

                            EvveTraNavigation(
                                navGraphBuilder = this
                            )

                            DimensionsNavigation(
                                navGraphBuilder = this
                            )

                            AccountRoute(
                                navGraphBuilder = this,
                                onAccountDeleted = {},
                            )
                        }
                    )
                }

                // Drawn after the NavHost, so this overlay covers it. When loading ends it fades
                // out over the already-composed NavHost.
                AnimatedVisibility(
                    visible = state.isLoading,
                    exit = fadeOut()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DesignTokens.Color.palette.background),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = DesignTokens.Color.palette.primary,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
        }
    }
}
