/*
 * Shows the info screen as a regular fragment in the parent's back stack, tagging its source as
 * "launchCard". It uses the same ViewModel and AiSuggestionsContentView wiring as the dialog, but
 * with the infoContent composable. NavigateBack pops the parent fragment manager's back stack
 * instead of dismissing a dialog.
 */
package com.aa.swipe.v3.aisuggestions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

class AiSuggestionsInfoFragment : AiSuggestionsInjectableFragment() {
    /**
     * Holds the same string as FRAGMENT_TAG below.
     */
    override val TAG: String = "AiSuggestionsInfoFragment"

    companion object {
        const val FRAGMENT_TAG = "AiSuggestionsInfoFragment"

        fun newInstance(): AiSuggestionsInfoFragment {
            return AiSuggestionsInfoFragment().apply {
                // "launchCard" is also the ViewModel's fallback, so the source is the same whether
                // or not these arguments reach the SavedStateHandle.
                arguments =
                    AiSuggestionsInfoViewModel.createArguments(
                        "launchCard",
                    )
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AiSuggestionsInfoViewModel.Command.NavigateBack -> parentFragmentManager.popBackStack()

            AiSuggestionsInfoViewModel.Command.OpenSettings -> requireContext().openLearnMore()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel: AiSuggestionsInfoViewModel = hiltViewModel()
                // The dispatcher is rebuilt on each recomposition and forwards UI actions into the
                // ViewModel's handleAction.
                val dispatcher = viewModel.toActionDispatcher()
                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.commandFlow,
                    dispatcher = dispatcher,
                    onCommand = ::handleCommand,
                    content = AiSuggestionsInfoComposables.infoContent,
                )
            }
        }
    }
}
