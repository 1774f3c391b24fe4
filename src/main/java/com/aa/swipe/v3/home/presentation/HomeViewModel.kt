/*
 * Turns home screen actions into state updates and navigation commands. On the first HomeStarted
 * it starts a single collection of the tab flow. It first resolves a starting route, then on each
 * emitted list it replaces the tabs, ends loading and recomputes the screenshot-protected routes.
 * Selecting a tab records the tap, may start a render trace, and then sends a navigate command.
 * Bottom bar visibility is copied straight into state.
 */
package com.aa.swipe.v3.home.presentation

import androidx.lifecycle.viewModelScope
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.home.domain.usecase.EventsTabTracker
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemUseCase
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemsUseCase
import com.aa.swipe.v3.home.domain.usecase.NavItemHiddenFilter
import com.aa.swipe.v3.navigation.NavigationTag
import home.nav.HomeNavTab
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.welveto.LoadMode
import app.welveto.NavRenderTrace
import app.welveto.ScreenRenderTracker
import tabs.TabItem
import tabs.toTabItem

class HomeViewModel(
    val getStartingHomeNavUseCase: GetHomeNavItemUseCase,
    val getHomeNavItemsUseCase: GetHomeNavItemsUseCase,
    private val enableDockerMercuryUseCase: VoidAction,
    private val shouldProtectHomeNavFromScreenshotUseCase: NavItemHiddenFilter,
    private val trackHomeNavSelectedUseCase: EventsTabTracker,
    private val navRenderTraceRecorder: ScreenRenderTracker,
) : BaseViewModel<HomeState, GlobalExternalStateChangeRouter>(GlobalExternalStateChangeRouter, HomeState()) {

    /**
     * compareAndSet flips this from false to true atomically, so only the first HomeStarted
     * launches a collection even if the event repeats.
     */
    private val hasStartedObservingNavigation = AtomicBoolean(false)

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is HomeEvent.HomeStarted -> {
                if (hasStartedObservingNavigation.compareAndSet(false, true)) {
                    observeNavigation()
                }
                // Unlike the observation above, this runs on every HomeStarted.
                enableDockerMercuryUseCase()
            }
            is HomeEvent.HomeResumed -> Unit
            is HomeEvent.NavigationItemSelected -> handleNavigationItemSelected(action.navigationItem)
            is HomeEvent.SetBottomBarVisibility -> setState(state.value.copy(isBottomBarVisible = action.isVisible))
        }
    }

    fun observeNavigation() {
        viewModelScope.launch {
            val startingNavItem = getStartingHomeNavUseCase.loadNavItem()
            // The starting route is fixed once per collection and reused for every emission; a
            // null loaded item or route falls back to the state's current value, which is
            // DiscoveryRoute by default.
            val startingRoute = startingNavItem?.toTabItem()?.route ?: state.value.startingRoute
            // collect suspends for as long as the flow emits, inside viewModelScope, so it is
            // cancelled together with the view model.
            getHomeNavItemsUseCase()
                .collect(NavigationItemsCollector(startingRoute))
        }
    }

    suspend fun handleNavigationItemSelected(navigationItem: TabItem) {
        trackHomeNavSelectedUseCase.trackNavTapped(navigationItem.id)
        val renderTrace = NavRenderTrace.fromRoute(navigationItem.route)
        // fromRoute gives null for routes without a trace; no render is started then, but
        // navigation still happens.
        if (renderTrace != null) {
            navRenderTraceRecorder.startRender(renderTrace, LoadMode.Compose)
        }
        // Sent after the trace starts, so render timing begins before navigation.
        sendCommand(HomeNavEvent.NavigateToRoute(navigationItem.route))
    }

    private inner class NavigationItemsCollector(
        private val startingRoute: NavigationTag,
    ) : FlowCollector<List<HomeNavTab>> {
        override suspend fun emit(value: List<HomeNavTab>) {
            updateNavigationItems(value)
        }

        private suspend fun updateNavigationItems(list: List<HomeNavTab>) {
            // state.value is read at each emission, so bottom bar visibility set in between is
            // kept. Protected routes use the same toTabItem conversion as the tabs. For example,
            // if two tabs are emitted and only the second passes isHidden, the set holds just the
            // second tab's route.
            setState(
                state.value.copy(
                    isLoading = false,
                    navigationItems = list.map { it.toTabItem() }.toImmutableList(),
                    startingRoute = startingRoute,
                    screenshotProtectedRoutes = list.filter { shouldProtectHomeNavFromScreenshotUseCase.isHidden(it) }
                        .map { it.toTabItem().route }
                        .toImmutableSet(),
                )
            )
        }
    }
}
