/*
 * Shows the challenge-complete sheet as a Compose page and turns the page's commands into
 * analytics, a boost on the swiper, and dismissal. The page gets the fragment-scoped view model
 * and a stable command callback, and the fragment handles no state itself. Each command first logs
 * its event by name. For the boost, it then sends the action to the activity's swiper, and every
 * command finally dismisses the sheet.
 */
package com.aa.swipe.challenges.challengecomplete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.challenges.challengecomplete.model.ChallengeCompleteCommand
import com.aa.swipe.challenges.challengecomplete.viewmodel.ChallengeCompleteViewModel
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.elvodex.util.AppConstants
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

/**
 * The challenge-complete sheet: the completed challenge's reward (from ChallengeStateHolder, through
 * ChallengeCompleteViewModel), drawn by ChallengeCompleteBottomSheetPage. A boost reward can be applied
 * from here (the swiper starts it); either reward's close dismisses the sheet.
 */
class ChallengeCompleteFragment : InjectableChallengeCompleteFragment() {
    val challengeCompleteViewModel: ChallengeCompleteViewModel by viewModels()
    /**
     * Activity-scoped, so the boost action reaches the swiper that outlives this sheet.
     */
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    /**
     * Must be set before the first command arrives; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    companion object {
        /**
         * Skips showing once the manager's state is saved, where show's commit would throw
         * IllegalStateException.
         */
        fun show(fragmentManager: FragmentManager) {
            // The tag check stops a second sheet from stacking on one already shown.
            if (!fragmentManager.isStateSaved &&
                fragmentManager.findFragmentByTag(AppConstants.CHALLENGE_COMPLETE_BOTTOM_SHEET_FRAGMENT) == null
            ) {
                ChallengeCompleteFragment().show(fragmentManager, AppConstants.CHALLENGE_COMPLETE_BOTTOM_SHEET_FRAGMENT)
            }
        }
    }

    /**
     * Commands from challengeCompleteViewModel reach handleCommand through the page's command handler.
     */
    override fun getBindings(): List<MviViewModel<*>> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view tree lifecycle rather than on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeThemeV2 {
                    // Remembered per fragment, so recompositions pass the page the same callback
                    // object.
                    val onCommand = remember(this@ChallengeCompleteFragment) { ::handleCommand }
                    ChallengeCompleteBottomSheetPage(challengeCompleteViewModel, onCommand)
                }
            }
        }

    fun trackEvent(eventType: AnalyticsEvent) {
        // Only the event's name is sent; the builder gets no other properties.
        eventTrackingManager.track(AnalyticsEventBuilder().setName(eventType.name).build())
    }

    /**
     * Empty, since the page is given the view model itself.
     */
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ChallengeCompleteCommand.DismissFromBoostReward -> {
                trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_COMPLETED_BOOST_DISMISSED)
                dismiss()
            }

            is ChallengeCompleteCommand.DismissFromSuperLikeReward -> {
                trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_COMPLETED_SUPER_LIKE_DISMISSED)
                dismiss()
            }

            // The boost the challenge granted, started without the boost dialog
            is ChallengeCompleteCommand.ApplyGrantedBoost -> {
                trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_COMPLETED_BOOST_APPLIED)
                // Dispatched before dismiss, with the currently-into challenge as the boost
                // source.
                swiperViewModel.dispatchAction(SwiperAction.GrantedBoostTapped(BoostInitiaionSource.CHALLENGE_CURRENTLY_INTO))
                dismiss()
            }
        }
    }
}
