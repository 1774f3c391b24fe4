/*
 * Connects the feedback form to a Hilt-provided view model. Typing and submitting become
 * `FollowUpFeedbackAction` dispatches, and the view model's state drives the content. Commands the
 * view model emits go to `commandHandler`, which in the fragment is `handleCommand`.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackAction
import com.aa.swipe.v3.aisuggestions.feedback.viewmodel.FollowUpFeedbackViewModel

@Composable
fun FollowUpFeedbackPage(
    commandHandler: (MviCommand) -> Unit,
    viewModel: FollowUpFeedbackViewModel = hiltViewModel<FollowUpFeedbackViewModel>(),
) {
    // Tells the view model the sheet went away once this page leaves composition.
    DisposableEffect(viewModel) {
        // This runs whenever the page is disposed, including when the fragment's view is destroyed
        // after the sheet is dismissed or cancelled.
        onDispose {
            viewModel.dispatchAction(FollowUpFeedbackAction.Dismissed)
        }
    }
    // This wiring links the view model's output to `commandHandler` and renders the form from its
    // current state value.
    viewModel.RegisterViewModel(
        onCommand = commandHandler,
    ) { state ->
        FollowUpFeedbackContent(
            state = state.value,
            onCommentChanged = { viewModel.dispatchAction(FollowUpFeedbackAction.CommentChanged(it)) },
            onSubmit = { viewModel.dispatchAction(FollowUpFeedbackAction.Submit) },
        )
    }
}
