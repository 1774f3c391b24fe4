/*
 * Bottom sheet that hosts the challenge-unlocked Compose page and turns that page's commands into
 * drawer behaviour, logging each step to analytics. Commands from ChallengeUnlockedViewModel reach
 * handleCommand through a callback. They open a confirmation dialog, add a current interest
 * through the activity-scoped SwiperViewModel, or close the sheet silently. The dialog is
 * expanded, not draggable and not cancelable, so the user cannot swipe, tap outside or press back
 * to close it. Every dismissal notifies the activity when it is an InterstitialHost.
 */
package com.aa.swipe.challenges.challengeunlocked.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedAction
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedCommand
import com.aa.swipe.challenges.challengeunlocked.viewmodel.ChallengeUnlockedViewModel
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

class ChallengeUnlockedBottomSheetFragment : HiltChallengeUnlockedFragment() {
    val challengeUnlockedViewModel: ChallengeUnlockedViewModel by viewModels()
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    /**
     * lateinit and read by every trackEvent call, including the one in onCreateView, so it must be
     * assigned before the view is created or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    companion object {
        private const val TAG = "ChallengeBottomSheetFragment"

        /**
         * Showing after the state is saved would make the fragment transaction throw
         * IllegalStateException. The tag lookup prevents a second sheet from stacking on top of an
         * existing one.
         */
        fun show(fragmentManager: FragmentManager) {
            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(TAG) == null) {
                ChallengeUnlockedBottomSheetFragment().show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Only swiperViewModel is returned here, while challengeUnlockedViewModel's commands come
     * through the callback handed to the Compose page.
     */
    override fun getBindings(): List<MviViewModel<*>> {
        return listOf(swiperViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view being detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeThemeV2 {
                    // Defines how we react to composable events
                    val viewModel = challengeUnlockedViewModel
                    // Keyed on the fragment, so the same function reference is kept across
                    // recompositions instead of a new lambda each time.
                    val onCommand = remember(this@ChallengeUnlockedBottomSheetFragment) { ::handleCommand }
                    ChallengeUnlockedBottomSheetPage(viewModel, onCommand)
                }
            }
            // Logged when the view is built, once per view creation.
            trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_DRAWER_DISPLAYED)
        }

    /**
     * Shared by the opt-out and add-interest paths so both log the dismissed event. The
     * DismissChallengeWithoutDialog command calls dismiss() directly and logs nothing.
     */
    private fun dismissChallengeDrawer() {
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_DRAWER_DISMISSED)
        dismiss()
    }

    private fun onDismissDialogNegative(
        dialog: DialogInterface,
        which: Int,
    ) {
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_AYS_POPUP_CANCELED)
    }

    private fun onDismissDialogPositive(
        dialog: DialogInterface,
        which: Int,
    ) {
        // The opt-out action is sent first, then the drawer closes with its dismissed event.
        challengeUnlockedViewModel.dispatchAction(ChallengeUnlockedAction.OptOutOfChallengeTapped)
        dismissChallengeDrawer()
    }

    fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(AnalyticsEventBuilder().setName(eventType.name).build())
    }

    fun addCurrentInterest() {
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_DRAWER_ADD_CURRENTLY_INTO_TAPPED)
        // isFromChallenge marks this add-interest request as coming from the challenge drawer.
        swiperViewModel.dispatchAction(SwiperAction.AddCurrentInterestTapped(isFromChallenge = true))
        dismissChallengeDrawer()
    }

    fun showDismissChallengeDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.streaks_dismiss_title))
        builder.setMessage(getString(R.string.streaks_dismiss_description))
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            onDismissDialogNegative(dialog, which)
        }
        builder.setPositiveButton(
            R.string.streaks_dismiss_confirm,
        ) { dialog, which -> onDismissDialogPositive(dialog, which) }
        // Creates the AlertDialog
        val alert = builder.create()
        // With both cancel routes off, the dialog closes only through a button. The canceled event
        // is logged only by the negative button.
        alert.setCanceledOnTouchOutside(false)
        alert.setCancelable(false)
        alert.show()
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_AYS_POPUP_DISPLAYED)
    }

    /**
     * Nothing is rendered from state here, because the Compose page reads
     * challengeUnlockedViewModel itself.
     */
    override fun handleState(state: MviState) {}

    /**
     * The when has no else branch, so commands of any other type are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ChallengeUnlockedCommand.LaunchDismissChallengeDialog -> showDismissChallengeDialog()

            is ChallengeUnlockedCommand.NavigateToCtaYesTappedDestination -> {
                addCurrentInterest()
            }

            is ChallengeUnlockedCommand.DismissChallengeWithoutDialog -> {
                dismiss()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the sheet's window draw behind the system bars.
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
    }

    /**
     * Runs on every close path, including the silent dismiss, so the host learns the interstitial
     * closed however the sheet went away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val parent = activity
        if (parent is InterstitialHost) {
            parent.onInterstitialClosed(InterstitialType2.ChallengesDordaRia)
        }
    }

    /**
     * The sheet opens expanded and skips the collapsed state, and with dragging disabled it stays
     * fully open. Setting isCancelable on the DialogFragment additionally blocks back-press
     * cancellation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SwipeBottomSheetTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.dismissWithAnimation = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        isCancelable = false
        return bottomSheetDialog
    }
}
