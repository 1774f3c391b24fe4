/*
 * Runs an onboarding flow as a Compose navigation graph inside a fragment. onCreateView reads
 * three boolean flags from the arguments bundle that newInstance writes, records an analytics
 * event, and builds a ComposeView whose nav host sends MviCommand values back into handleCommand.
 * handleCommand turns each command into in-graph navigation, a fragment back stack pop, host
 * navigation through the shared NavViewModel, a next-step action on the shared
 * CreateUserViewModel, or a system bar change. The insets controller created in onCreateView is
 * read later by ChangeSystemBarColors, so that command depends on the view having been created.
 */
package com.aa.swipe.evvetra.onboarding.view

import analytics.AnalyticsEventBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.EvveTraNavMenuOption
import com.aa.swipe.evvetra.feature.presentation.guidelines.navigateToEvveTraGuidelines
import com.aa.swipe.evvetra.feature.presentation.joincommunities.addJoinCommunitiesRoute
import com.aa.swipe.evvetra.feature.presentation.welcome.addWelcomeRoute
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import androidx.compose.material.navigation.BottomSheetNavigator
import app.di5.fallbackHandler
import app.di5.primaryHandler
import javax.inject.Inject

@OptIn(ExperimentalMaterialApi::class)
class EvveTraOnboardingFragment : OnboardingFragmentComponentBase() {

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    override val TAG = "EvveTraOnboardingFragment"

    /**
     * Scoped to the activity rather than this fragment, so actions dispatched here reach the same
     * instance as anything else scoped to that activity.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    /**
     * Stays null when the activity has no window; ChangeSystemBarColors then falls back to a light
     * status bar value of true.
     */
    private var windowInsets: WindowInsetsControllerCompat? = null

    /**
     * Reassigned from the arguments on every onCreateView; NavigateToHomeScreen reads it to decide
     * whether the host is also navigated.
     */
    private var returnToCallerOnComplete: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        windowInsets = requireActivity().window?.run {
            WindowInsetsControllerCompat(this, this.decorView)
        }

        // Comparing with true turns a missing arguments bundle, where the safe call yields null,
        // into false.
        val isOnBoarding =
            arguments?.getBoolean(IS_ON_BOARDING, false) == true
        val hideInterstitial =
            arguments?.getBoolean(HIDE_INTERSTITIAL, false) == true

        returnToCallerOnComplete = arguments?.getBoolean(RETURN_TO_CALLER_ON_COMPLETE, false) ?: false

        // Sent each time the view is created, so a recreated view sends it again.
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("HOME_FEED_DISPLAYED")
                .build(),
        )

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down when the view is destroyed even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                SwipeThemeV2 {
                    // Everything inside the nav host sees the current fallbackHandler value
                    // whenever it reads primaryHandler.
                    CompositionLocalProvider(
                        primaryHandler provides fallbackHandler.current,
                    ) {
                        val bottomSheetNavigator = rememberBottomSheetNavigator()
                        // Passing the bottom sheet navigator lets destinations in the graph open
                        // as modal sheets driven by the state built below.
                        val navController = rememberNavController(bottomSheetNavigator)

                        val viewModel: EvveTraOnboardingViewModel = hiltViewModel()

                        // Keyed on the fragment and nav controller, so recomposition reuses the
                        // same lambda and only a new controller yields a new one.
                        val onCommand = remember(
                            this@EvveTraOnboardingFragment,
                            navController,
                        ) {
                            { mviCommand: MviCommand ->
                                handleCommand(
                                    mviCommand,
                                    navController,
                                )
                            }
                        }

                        EvveTraOnboardingNavHost(
                            viewModel,
                            bottomSheetNavigator,
                            navController,
                            isOnBoarding,
                            hideInterstitial,
                            onCommand,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the modal sheet state once and wraps it in one BottomSheetNavigator per state
     * instance; skipHalfExpanded makes the sheet open straight to full height.
     */
    @Composable
    private fun rememberBottomSheetNavigator(): BottomSheetNavigator {
        // The sheet refuses any change into the hidden state
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { value -> value != ModalBottomSheetValue.Hidden },
            skipHalfExpanded = true,
        )
        return remember(bottomSheetState) {
            BottomSheetNavigator(bottomSheetState)
        }
    }

    /**
     * A when statement, not an expression, so any MviCommand not matched below is ignored without
     * effect.
     */
    fun handleCommand(command: MviCommand, navController: NavHostController) {
        when (command) {
            is EvveTraOnboardingCommand.NavigateToWelcomeScreen -> {
                navController.addWelcomeRoute()
            }

            is EvveTraOnboardingCommand.NavigateToJoinCommunitiesScreen -> {
                navController.addJoinCommunitiesRoute()
            }

            is EvveTraOnboardingCommand.NavigateToGuidelinesScreen -> {
                navController.navigateToEvveTraGuidelines()
            }

            is EvveTraOnboardingCommand.NavigateToHomeScreen -> {
                // Removes this fragment first; in the default case the host is then moved to the
                // EvveTraNavMenuOption destination.
                parentFragmentManager.popBackStack()
                // When returning to the caller, only parentFragmentManager.popBackStack() runs; the host is not moved to the
                // social playbook nav option.
                if (!returnToCallerOnComplete) {
                    navViewModel.navigateWithDefaults(
                        EvveTraNavMenuOption.id,
                        requireActivity(),
                    )
                }
            }

            is EvveTraOnboardingCommand.NavigateToNextOnBoardingStep -> {
                // Hands control back to the create-user flow; unlike the home and dismiss
                // branches, this fragment is not popped here.
                createUserViewModel.dispatchAction(
                    CreateUserAction.LoadNextStep,
                )
            }

            is EvveTraOnboardingCommand.Dismiss -> {
                parentFragmentManager.popBackStack()
            }

            is EvveTraOnboardingCommand.ChangeSystemBarColors -> {
                val activity = requireActivity()
                if (activity is BaseSwipeActivity) {
                    // Passes on the status bar lightness the controller currently reports, with
                    // false as the second argument.
                    activity.setSystemBarAppearance(
                        windowInsets?.isAppearanceLightStatusBars ?: true,
                        false,
                    )
                }
            }

            is EvveTraOnboardingCommand.RevertSystemBarColors -> {
                val activity = requireActivity()
                if (activity is BaseSwipeActivity) {
                    activity.revertSystemBarAppearance()
                }
            }
        }
    }
    
    companion object {
        const val FRAGMENT_TAG = "EvveTraOnboardingFragment"
        /**
         * Prefixing with FRAGMENT_TAG keeps these keys distinct from other entries in the
         * arguments bundle.
         */
        private const val IS_ON_BOARDING = "$FRAGMENT_TAG#IS_ON_BOARDING"
        private const val HIDE_INTERSTITIAL = "$FRAGMENT_TAG#HIDE_INTERSTITAL"
        private const val RETURN_TO_CALLER_ON_COMPLETE = "$FRAGMENT_TAG#RETURN_TO_CALLER_ON_COMPLETE"
        /**
         * returnToCallerOnComplete defaults to false, so callers that omit it get the pop followed
         * by host navigation when onboarding finishes.
         */
        fun newInstance(
            isOnBoarding: Boolean,
            hideInterstitial: Boolean,
            returnToCallerOnComplete: Boolean = false,
        ) = EvveTraOnboardingFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_ON_BOARDING, isOnBoarding)
                putBoolean(HIDE_INTERSTITIAL, hideInterstitial)
                putBoolean(RETURN_TO_CALLER_ON_COMPLETE,returnToCallerOnComplete)
            }
        }
    }
}
