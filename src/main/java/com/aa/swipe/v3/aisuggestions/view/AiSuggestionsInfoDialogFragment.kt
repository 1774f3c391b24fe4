/*
 * Shows the info screen as a fullscreen, edge-to-edge dialog that tags its source as "drawer".
 * show refuses to add the dialog after state is saved or when one with the same tag already
 * exists. The Compose content obtains the shared ViewModel and wires its state, commands and
 * action dispatcher into AiSuggestionsContentView. Incoming commands come back through
 * handleCommand: NavigateBack closes the dialog and OpenSettings opens the settings screen.
 */
package com.aa.swipe.v3.aisuggestions.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.R
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * Fullscreen dialog for AI Suggestions info.
 */
class AiSuggestionsInfoDialogFragment : AiSuggestionsHiltFragment() {

    companion object {
        private const val TAG = "AiSuggestionsInfoDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            // Showing commits a fragment transaction, and doing that after state is saved throws.
            // The tag lookup stops repeated calls from stacking a second dialog.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            val fragment =
                AiSuggestionsInfoDialogFragment().apply {
                    // "drawer" lets the analytics events tell this entry point apart from the
                    // "launchCard" fragment.
                    arguments =
                        AiSuggestionsInfoViewModel.createArguments(
                            "drawer",
                        )
                }
            fragment.show(fragmentManager, TAG)
        }
    }

    private fun handleCommand(command: MviCommand) {
        when (command) {
            is AiSuggestionsInfoViewModel.Command.NavigateBack -> dismiss()

            AiSuggestionsInfoViewModel.Command.OpenSettings -> requireContext().openLearnMore()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Resolved inside the composition, so the same instance is returned across
                // recompositions.
                val viewModel: AiSuggestionsInfoViewModel = hiltViewModel()
                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.commandFlow,
                    dispatcher = viewModel.toActionDispatcher(),
                    onCommand = ::handleCommand,
                    content = AiSuggestionsInfoDialogComposables.infoDialogContent,
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom style replaces the default dialog theme, and the window settings below
        // stretch it to the full screen.
        return Dialog(requireActivity(), R.style.FullScreenDialog).apply {
            window?.apply {
                // These flags let the window lay out past the screen and system-bar limits.
                // Together with setDecorFitsSystemWindows(false), the content draws behind the
                // transparent status and navigation bars.
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = android.graphics.Color.TRANSPARENT
                navigationBarColor = android.graphics.Color.TRANSPARENT
            }
        }
    }
}
