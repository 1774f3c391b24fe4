/*
 * Adds the AI suggestions info destination to a navigation graph. The composable gets its view
 * model from Hilt and passes the view model's state, commands and action dispatcher to the content
 * view. Commands the view model emits become either back navigation or opening the learn-more page
 * through the current context.
 */
package com.aa.swipe.v3.aisuggestions

import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import com.aa.swipe.v3.aisuggestions.view.openLearnMore
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * Registers the AI suggestions information route.
 */
fun NavGraphBuilder.addAiSuggestionsRoute(onNavigateBack: () -> Unit) {
    composable<AiSuggestionsInfoRoute> {
        // Scoped to this back stack entry, so the same instance survives recomposition.
        val viewModel = hiltViewModel<AiSuggestionsInfoViewModel>()
        val context = LocalContext.current
        // OpenSettings calls openLearnMore on the captured context, and any other command is
        // ignored.
        AiSuggestionsContentView(
            viewModel.state,
            viewModel.commandFlow,
            viewModel.toActionDispatcher(),
            onCommand =
                { command: MviCommand ->
                    when (command) {
                        is AiSuggestionsInfoViewModel.Command.NavigateBack -> onNavigateBack()
                        is AiSuggestionsInfoViewModel.Command.OpenSettings -> context.openLearnMore()
                        else -> Unit
                    }
                },
            content = AiSuggestionsComposables.content,
        )
    }
}
