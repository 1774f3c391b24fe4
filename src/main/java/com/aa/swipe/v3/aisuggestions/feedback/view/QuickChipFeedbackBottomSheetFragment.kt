/*
 * Hosts the quick thumbs feedback step as a Material bottom-sheet dialog whose body is a Compose
 * page. The companion show builds the fragment with the feedback context in its arguments and
 * opens it under a fixed tag, skipping the call when the manager's state is saved or the tag is
 * already present. The page reports user actions through handleCommand; an OpenFollowUpSheet
 * command dismisses this sheet and opens the follow-up sheet with the same context and the chosen
 * thumb.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackCommand
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import feedback.AiSuggestionFeedbackContext
import feedback.toContextBundle

/**
 * Bottom-sheet host for the lightweight (thumbs up/down) feedback intent. Picking a thumb hands off
 * to [FollowUpFeedbackBottomSheetFragment]; this sheet closes when it receives
 * [QuickChipFeedbackCommand.OpenFollowUpSheet].
 */
class QuickChipFeedbackBottomSheetFragment : FeedbackScreenHiltFragment() {

    /**
     * No view models are bound, so there is no state to render and handleState does nothing; the
     * sheet reacts only to commands from the Compose page.
     */
    override fun getBindings(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view detaches from its window or is released
            // from a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Passing handleCommand as the page's command handler is the only route from the
                // UI back to this fragment.
                SwipeTheme { QuickChipFeedbackPage(commandHandler = ::handleCommand) }
            }
        }

    override fun handleCommand(command: MviCommand) {
        // Commands other than OpenFollowUpSheet fall through the when and are ignored.
        when (command) {
            is QuickChipFeedbackCommand.OpenFollowUpSheet -> {
                // The quick sheet is dismissed first so the two sheets are never open together;
                // the follow-up goes on the parent manager, which outlives this dismissed
                // fragment.
                dismiss()
                FollowUpFeedbackBottomSheetFragment.show(
                    parentFragmentManager,
                    command.context,
                    command.liked,
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.SwipeBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
            behavior.apply {
                // Opening expanded with skipCollapsed set means the sheet never rests at the
                // collapsed peek height, so a drag down dismisses it rather than shrinking it.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

    companion object {
        private const val TAG = "QuickChipFeedbackBottomSheetFragment"

        fun show(fragmentManager: FragmentManager, context: AiSuggestionFeedbackContext) {
            // DialogFragment.show commits a transaction, which throws once the manager's state is
            // saved, so the request is dropped instead.
            if (fragmentManager.isStateSaved) return
            // TAG is also the tag passed to show below, so this lookup and the show must use the
            // same value.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // The context travels in the arguments bundle, so it is restored if the system
            // recreates the fragment.
            QuickChipFeedbackBottomSheetFragment().apply {
                arguments = context.toContextBundle()
            }.show(fragmentManager, TAG)
        }
    }
}
