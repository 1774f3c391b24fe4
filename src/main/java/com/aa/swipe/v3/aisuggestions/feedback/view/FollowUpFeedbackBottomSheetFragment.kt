/*
 * Shows the follow-up feedback form as a bottom-sheet dialog whose body is the Compose page.
 * Callers open it only through the companion `show`, which packs the feedback context and the
 * liked flag into the fragment arguments. The page sends view-model commands back through
 * `handleCommand`. On `Dismiss`, the fragment posts an empty result under
 * `FEEDBACK_SUBMITTED_REQUEST_KEY` to its parent fragment manager and then closes. The fragment
 * has no bindings and ignores states, because the page gets its own view model.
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
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackCommand
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import feedback.AiSuggestionFeedbackContext
import feedback.toFeedbackBundle

class FollowUpFeedbackBottomSheetFragment : FeedbackViewHiltFragment() {

    override fun getBindings(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, and
            // that disposal runs the page's `onDispose`.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    FollowUpFeedbackPage(
                        commandHandler = ::handleCommand,
                    )
                }
            }
        }
    }

    fun sendSubmittedResult() {
        // The bundle carries no data, so a listener registered for this key only learns that a
        // submission happened.
        parentFragmentManager.setFragmentResult(FEEDBACK_SUBMITTED_REQUEST_KEY, Bundle.EMPTY)
    }

    override fun handleCommand(command: MviCommand) {
        // Any other command is ignored. The result is posted before `dismiss()` while the sheet is
        // still attached.
        if (command is FollowUpFeedbackCommand.Dismiss) {
            sendSubmittedResult()
            dismiss()
        }
    }

    /**
     * This style reaches the dialog through the `theme` argument in `onCreateDialog`.
     */
    override fun getTheme(): Int = R.style.FeedbackBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
            // The sheet opens fully expanded. Because collapsed is skipped, dragging it down hides
            // it instead of stopping at a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

    companion object {
        /**
         * This key is public so a parent can listen for the submitted result on the same fragment
         * manager.
         */
        const val FEEDBACK_SUBMITTED_REQUEST_KEY = "aiSuggestionsFeedbackSubmitted"
        private const val TAG = "FollowUpFeedbackBottomSheetFragment"

        fun show(
            fragmentManager: FragmentManager,
            context: AiSuggestionFeedbackContext,
            liked: Boolean,
        ) {
            // Skip when the state is already saved or the sheet is already showing.
            if (fragmentManager.isStateSaved) return
            // The tag passed to `show` below is what this lookup finds, so only one sheet per
            // manager exists.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            val fragment = FollowUpFeedbackBottomSheetFragment()
            // Fragment arguments are restored by the framework, so the context survives
            // recreation.
            fragment.arguments = context.toFeedbackBundle(liked)
            fragment.show(fragmentManager, TAG)
        }
    }
}
