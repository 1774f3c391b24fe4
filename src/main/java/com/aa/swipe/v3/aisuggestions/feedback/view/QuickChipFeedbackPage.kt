/*
 * Hosts the quick-chip rating UI by registering the view model, so its state drives
 * QuickChipFeedbackContent and its commands go to commandHandler. Thumb taps become actions, and
 * leaving composition sends Dismissed.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackAction
import com.aa.swipe.v3.aisuggestions.feedback.viewmodel.QuickChipFeedbackViewModel

@Suppress("ktlint:standard:function-naming")
@Composable
fun QuickChipFeedbackPage(
    commandHandler: (MviCommand) -> Unit,
    viewModel: QuickChipFeedbackViewModel = hiltViewModel(),
) {
    // Keyed on viewModel: if the instance changes, the old effect is disposed first, so Dismissed
    // reaches the old view model, which logs abandonment only if no rating was recorded.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.dispatchAction(QuickChipFeedbackAction.Dismissed)
        }
    }
    viewModel.RegisterViewModel(
        onCommand = commandHandler,
    ) { state ->
        QuickChipFeedbackContent(
            state = state.value,
            onThumbsUp = { viewModel.dispatchAction(QuickChipFeedbackAction.ThumbsUpTapped) },
            onThumbsDown = { viewModel.dispatchAction(QuickChipFeedbackAction.ThumbsDownTapped) },
        )
    }
}
