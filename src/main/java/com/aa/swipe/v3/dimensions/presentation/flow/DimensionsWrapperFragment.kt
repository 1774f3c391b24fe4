/*
 * Hosts the dimensions flow in a fragment by putting the same AiSuggestionsContentView and
 * DimensionsScreen pair into a ComposeView. The starting tile selection and entry point come from
 * the fragment arguments that create writes, with AllQuestions and MeDashboard as defaults. When
 * the view model sends Finish, the fragment publishes the saved flag as a fragment result under
 * REQUEST_DIMENSIONS_UPDATED and then pops the parent fragment manager's back stack.
 * SelectionChanged commands play the same haptics as the route version.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class DimensionsWrapperFragment : HiltDimensionsFragment() {

    override val TAG = "DimensionsWrapperFragment"

    private val viewModel: DimensionsFlowViewModel by viewModels()

    /**
     * This getter reads the arguments again on each access. A missing bundle or a missing key
     * falls back to AllQuestions.
     */
    private val entry: TileSelection
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_ENTRY, TileSelection::class.java) }
            ?: TileSelection.AllQuestions

    /**
     * This getter falls back to MeDashboard when the arguments or the ARG_ENTRY_POINT key are
     * absent.
     */
    private val entryPoint: EntryPoint
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_ENTRY_POINT, EntryPoint::class.java) }
            ?: EntryPoint.MeDashboard

    fun logTag(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A dispatcher is built each time the view is created and is shared by onStart and the
        // content lambda.
        val dispatcher = viewModel.toActionDispatcher()

        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable view takes touches that land on its empty areas, so they do not fall
            // through to views beneath this fragment.
            isClickable = true
            isFocusable = true
            // The composition lives as long as the fragment's view lifecycle rather than the
            // window attachment, so it survives a temporary detach but is released when the view
            // is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    // The haptic handle can only be read inside composition, so it is captured
                    // here and passed into handleCommand.
                    val haptic = LocalHapticFeedback.current
                    val onCommand: (MviCommand) -> Unit = { command ->
                        handleCommand(command, haptic)
                    }

                    AiSuggestionsContentView(
                        state = viewModel.state,
                        commands = viewModel.commandFlow,
                        dispatcher = dispatcher,
                        onStart = { dispatcher.dispatch(DimensionsFlowEvent.Started(entry, entryPoint)) },
                        onCommand = onCommand,
                        content = { state, d ->
                            DimensionsScreen(
                                step = state.value.step,
                                dispatcher = d,
                                showExitConfirmation = state.value.showExitConfirmation
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Commands other than SelectionChanged and Finish are ignored.
     */
    private fun handleCommand(command: MviCommand, haptic: HapticFeedback) {
        when (command) {
            is DimensionsFlowAction.SelectionChanged -> {
                haptic.performHapticFeedback(
                    if (command.isSelected) HapticFeedbackType.LongPress
                    else HapticFeedbackType.TextHandleMove
                )
            }
            is DimensionsFlowAction.Finish -> {
                // The result is set before the pop, so a listener registered on the parent manager
                // with REQUEST_DIMENSIONS_UPDATED gets the saved Boolean under
                // EXTRA_DIMENSIONS_SAVED once this fragment leaves.
                setFragmentResult(
                    REQUEST_DIMENSIONS_UPDATED,
                    bundleOf(EXTRA_DIMENSIONS_SAVED to command.saved)
                )
                // This pops the parent manager's top transaction, which assumes this fragment was
                // added as that transaction.
                parentFragmentManager.popBackStack()
            }
            else -> Unit
        }
    }

    companion object {
        const val FRAGMENT_TAG = "DimensionsWrapperFragment"

        const val REQUEST_DIMENSIONS_UPDATED = "request_dimensions_updated"
        const val EXTRA_DIMENSIONS_SAVED = "extra_dimensions_saved"

        const val ARG_ENTRY = "arg_entry"
        const val ARG_ENTRY_POINT = "arg_entry_point"

        /**
         * For example, create(TileSelection.AllQuestions, EntryPoint.MeDashboard) stores both
         * values under ARG_ENTRY and ARG_ENTRY_POINT. The entry and entryPoint getters read them
         * back as Parcelables.
         */
        fun create(entry: TileSelection, entryPoint: EntryPoint): DimensionsWrapperFragment =
            DimensionsWrapperFragment().apply {
                arguments = bundleOf(
                    ARG_ENTRY to entry,
                    ARG_ENTRY_POINT to entryPoint
                )
            }
    }
}
