/*
 * Applies each non-null NavConfig to the activity. It lays out the nav bars, hooks up the current
 * fragment's contextual menu and marks the first nav layout complete. It then either replays a
 * navigation request that arrived before layout or reapplies the current nav state. The completion
 * flag set here gates NavStateCollector and the launch interstitial check in MemberInfoCollector.
 */
package com.app.swipe.main

import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.config.NavConfig
import app.ui.contextmenu.ContextualMenuProvider
import kotlinx.coroutines.ensureActive
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class NavConfigCollector(
    private val activity: MainActivity,
    private val navViewModel: NavViewModel,
) : FlowCollector<NavConfig?> {
    override suspend fun emit(value: NavConfig?) {
        coroutineContext.ensureActive()
        // A null config does nothing at all.
        value?.let { config ->
            activity.runApplyNavConfig(config)
            activity.navViewModelOf.resolveDefaultNavigation()
            activity.navViewModelOf.navFlow.value?.item?.let { selectedItem ->
                activity.navViewModelOf.updateNavBarVisibility(
                    selectedItem,
                    activity.bindingOf.topEndNavBar,
                    activity.bindingOf.bottomNavBar,
                    activity.bindingOf.topNavBar,
                )
            }
            // Only a fragment tagged "currentFragmentTag" that implements ContextualMenuProvider
            // gets the menu steps; any other fragment, or none, skips them.
            val targetFragment =
                activity.supportFragmentManager
                    .findFragmentByTag("currentFragmentTag")
                    ?.let { it as? ContextualMenuProvider }
            targetFragment?.let { provider ->
                activity.registerContextualMenuProvider(provider)
                activity.updateTopEndNavViews(provider)
                activity.runShowContextualCenterMenu(provider)
            }
            activity.runUpdateWhoLikedYouTooltipPosition()
            // The flag is set before the pending request is handled, so nav states emitted after
            // this point are applied by NavStateCollector.
            activity.isFirstNavLayoutCompleteOf = true
            Logger.log(
                activity.TAG,
                "Nav layout complete, processing pending request: ${activity.pendingNavigationRequestOf}",
            )
            // The request is cleared before it is resolved, so a later config emission will not
            // replay it.
            activity.pendingNavigationRequestOf?.let { pendingRequest ->
                activity.pendingNavigationRequestOf = null
                val pendingNavItemId = activity.navViewModelOf.resolveNavItemId(pendingRequest)
                val currentNavItemId =
                    activity.navViewModelOf.navFlow.value
                        ?.item
                        ?.id
                // Navigates only when there is no current item or the ids differ. For example,
                // pending id 3 against current 3 just reapplies the current state.
                if (currentNavItemId == null || pendingNavItemId != currentNavItemId) {
                    Logger.log(
                        activity.TAG,
                        "Pending request differs from current ($pendingNavItemId vs $currentNavItemId), navigating",
                    )
                    activity.navViewModelOf.navigateWithDefaults(pendingNavItemId, activity)
                } else {
                    Logger.log(
                        activity.TAG,
                        "Pending request matches current screen ($pendingNavItemId), calling stateSelected",
                    )
                    activity.navViewModelOf.navFlow.value?.let {
                        activity.runApplyNavState(it)
                    }
                }
                activity.runEvaluateInterstitials(
                    null,
                    evaluationType = InterstitialEvaluationType.OnLaunch,
                )
            } ?: run {
                // The current state is still applied here because NavStateCollector skipped any
                // state emitted before layout completed.
                Logger.log(activity.TAG, "No pending request, ensuring current state is loaded")
                activity.navViewModelOf.navFlow.value?.let {
                    activity.runApplyNavState(it)
                }
            }
            activity.runShowWhoLikedYouTooltip()
        }
    }
}
