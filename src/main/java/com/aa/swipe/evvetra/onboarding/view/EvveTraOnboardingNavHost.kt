/*
 * Shows the onboarding flow as a Compose navigation graph inside a transparent modal bottom sheet,
 * with the flow driven by the view model's state. When the view model is registered, it receives a
 * Start action carrying the deep-link and intro flags. The state's four boolean flags then drive
 * the navigation calls made from a LaunchedEffect. Each destination sends its commands back
 * through dispatchCommand, which turns them into view model actions. Those actions change the
 * state, and the new state navigates again.
 */
package com.aa.swipe.evvetra.onboarding.view

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.ui.graphics.Color
import app.community.GroupDetailsSheetEvent
import app.evvetra.introsheet.IntroSheetEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.evvetra.feature.presentation.guidelines.navigateToEvveTraGuidelines
import com.aa.swipe.evvetra.feature.presentation.guidelines.evveTraGuidelines
import com.aa.swipe.evvetra.feature.presentation.introsheet.evveTraIntroInterstitial
import com.aa.swipe.evvetra.feature.presentation.joincommunities.evveTraJoinCommunities
import com.aa.swipe.evvetra.feature.presentation.welcome.addWelcomeRoute
import com.aa.swipe.evvetra.feature.presentation.welcome.welcomeScreen
import com.elvodex.mvi.view.RegisterViewModel
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ui.guidelines.GuidelinesEvent
import welcome.WelcomeEvent

/**
 * Top-level nav host for the social playbook onboarding bottom sheet.
 *
 * The graph starts at the intro interstitial and hosts the welcome,
 * join communities and guidelines destinations.
 */
@Composable
fun EvveTraOnboardingNavHost(
    viewModel: EvveTraOnboardingViewModel,
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController,
    fromDeepLink: Boolean,
    showIntro: Boolean,
    commandHandler: (MviCommand) -> Unit
) {
    // The onCreate lambda dispatches Start with fromDeepLink and showIntro, and any command coming
    // out of the view model goes to commandHandler. The content lambda reads the current state.
    viewModel.RegisterViewModel(
        onCreate = {
            viewModel.dispatchAction(EvveTraOnboardingAction.Start(fromDeepLink, showIntro))
        },
        onCommand = commandHandler
    ) { state ->
        val isOnBoarding = remember(state.value.isOnBoarding) { state.value.isOnBoarding }
        // Each remember is keyed on its own flag, so it recomputes only when that flag changes.
        // These four values are the LaunchedEffect keys, so the effect restarts only when one of
        // them changes.
        val showInterstitial = remember(state.value.showInterstitial) { state.value.showInterstitial }
        val showWelcome = remember(state.value.showWelcome) { state.value.showWelcome }
        val showGuideline = remember(state.value.showGuideline) { state.value.showGuideline }

        // Navigate to the screen the current state asks for.
        LaunchedEffect(isOnBoarding, showInterstitial, showWelcome, showGuideline) {
            // isOnBoarding has priority: when it is true, the welcome route is added whatever the
            // other flags are, and the early return skips the when below.
            if (isOnBoarding) {
                navController.addWelcomeRoute()
                return@LaunchedEffect
            }
            when {
                // The branches are checked in order. With showInterstitial=false, showWelcome=true
                // and showGuideline=true, only addWelcomeRoute runs. With showInterstitial=true,
                // neither branch matches and the graph stays on its start destination.
                !showInterstitial && showWelcome -> navController.addWelcomeRoute()
                !showInterstitial && showGuideline -> navController.navigateToEvveTraGuidelines()
            }
        }

        // The transparent sheet background leaves the destination content to draw its own surface.
        ModalBottomSheetLayout(
            bottomSheetNavigator,
            sheetBackgroundColor = Color.Transparent
        ) {
            // Entering screens fade in over 300 ms. The exit slideOut targets IntOffset.Zero, so
            // the exiting screen does not move during its 300 ms transition.
            NavHost(
                navController = navController,
                startDestination = "evvetra/intro/interstitial",
                enterTransition = { fadeIn(animationSpec = tween(300)) },
                exitTransition = { slideOut(animationSpec = tween(300), targetOffset = { IntOffset.Zero }) }
            ) {
                // Every destination routes its commands through dispatchCommand, and each lambda
                // returns that function's Boolean result.
                evveTraIntroInterstitial { command -> dispatchCommand(command, viewModel) }
                welcomeScreen(
                    isOnboarding = isOnBoarding,
                    externalCommandHandler = { command -> dispatchCommand(command, viewModel) }
                )
                evveTraJoinCommunities(
                    isOnboarding = isOnBoarding,
                    externalCommandHandler = { command -> dispatchCommand(command, viewModel) }
                )
                evveTraGuidelines { command -> dispatchCommand(command, viewModel) }
            }
        }
    }
}

/**
 * Maps a command from a destination to one view model action and returns true. It returns false
 * for any command not listed, without dispatching anything.
 */
private fun dispatchCommand(command: MviCommand, viewModel: EvveTraOnboardingViewModel): Boolean {
    // Skip and Continue on the join-communities screen both map to JoinCommunitiesContinueTapped.
    // The welcome and group-details back presses share BackPressed.
    when (command) {
        is IntroSheetEffect.GoToEvveTraOnboarding ->
            viewModel.dispatchAction(EvveTraOnboardingAction.InterstitialContinueTapped)
        is IntroSheetEffect.DismissSheet ->
            viewModel.dispatchAction(EvveTraOnboardingAction.InterstitialDismissTapped)
        is WelcomeEvent.DismissWelcome ->
            viewModel.dispatchAction(EvveTraOnboardingAction.WelcomeDismissTapped)
        is WelcomeEvent.BackPressed ->
            viewModel.dispatchAction(EvveTraOnboardingAction.BackPressed)
        is GroupDetailsSheetEvent.Continue ->
            viewModel.dispatchAction(EvveTraOnboardingAction.JoinCommunitiesContinueTapped)

        is GroupDetailsSheetEvent.Skip ->
            viewModel.dispatchAction(EvveTraOnboardingAction.JoinCommunitiesContinueTapped)
        is GroupDetailsSheetEvent.BackPressed ->
            viewModel.dispatchAction(EvveTraOnboardingAction.BackPressed)
        is GroupDetailsSheetEvent.GroupDetailsSheetDisplayed ->
            viewModel.dispatchAction(EvveTraOnboardingAction.GroupDetailsSheetDisplayed)
        is GroupDetailsSheetEvent.GroupDetailsSheetDismissed ->
            viewModel.dispatchAction(EvveTraOnboardingAction.GroupDetailsSheetDismissed)
        is GuidelinesEvent.DismissGuideline -> {
            // Dismissing the guidelines is reported as GuidelinesContinueTapped.
            viewModel.dispatchAction(EvveTraOnboardingAction.GuidelinesContinueTapped)
        }
        else -> return false
    }
    // This line is reached only after a listed branch has dispatched its action.
    return true
}
