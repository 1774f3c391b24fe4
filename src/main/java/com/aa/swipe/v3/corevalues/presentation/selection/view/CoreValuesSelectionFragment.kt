/*
 * Hosts a Compose core-values selection screen in a fragment and sends the screen's navigation and
 * error effects to one of two activity-scoped view models, depending on where the screen was
 * opened from. The origin is read from the fragment arguments that newInstance writes, and
 * defaults to onboarding. Edit mode means the origin equals EDIT_USER. onCreateView passes edit
 * mode to the fragment-scoped selection view model, then builds a ComposeView whose
 * AiSuggestionsContentView connects that view model's state, commands and dispatcher and forwards
 * each command to handleCommand.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.rate_card.SourceOrigin
import app.corevalues.selection.SelectionEffect
import app.selection.SelectionHolder
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesAction
import com.aa.swipe.editprofile.corevalues.viewmodel.CoreValuesViewModel
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.v3.corevalues.presentation.selection.viewmodel.CoreValuesSelectionViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.emptyFlow

/**
 * Feature fragment for user selecting their core values during onboarding or edit profile.
 * Uses the CoreValuesSelectionScreen composable.
 */
class CoreValuesSelectionFragment : HiltSelectionFragment() {

    override val TAG: String = "CoreValuesSelectionFragment"

    /**
     * Scoped to this fragment, so selection state lives and dies with it, while the two
     * activityViewModels instances are shared with the hosting activity.
     */
    private val selectionViewModel: CoreValuesSelectionViewModel by viewModels()

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    private val editCoreValuesViewModel: CoreValuesViewModel by activityViewModels()

    /**
     * Read once, on first access. A missing argument or a value that is not a SourceOrigin falls
     * back to ONBOARDING, as happens when the fragment is constructed without newInstance.
     */
    private val selectionSourceOrigin: SourceOrigin by lazy {
        arguments?.getSerializable(SOURCE_ORIGIN_EXTRA) as? SourceOrigin
            ?: SourceOrigin.ONBOARDING
    }

    private val isEditMode: Boolean by lazy {
        selectionSourceOrigin == SourceOrigin.EDIT_USER
    }

    /**
     * No view models are listed here; commands from selectionViewModel reach handleCommand through
     * the onCommand parameter of AiSuggestionsContentView.
     */
    override val viewModels: List<MviViewModel<*>> get() = emptyList()

    /**
     * Only the three SelectionEffect types are matched; any other command passes through the when
     * without effect.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SelectionEffect.NavigateToCoreValuesExplanation -> {
                // Store the selected values in SelectionHolder
                SelectionHolder.setSelectedValues(command.selectedValues)

                // The holder is written before branching, in both modes. The onboarding branch
                // sends LoadNextStep without the values, so the holder is the only place where
                // this fragment hands them to the create-user flow.
                if (isEditMode) {
                    editCoreValuesViewModel.dispatchAction(
                        EditCoreValuesAction.SelectionNavigateToExplanation(
                            selectedValues = command.selectedValues,
                        )
                    )
                } else {
                    // Dispatch to CreateUserViewModel to load the next step
                    createUserViewModel.dispatchAction(
                        CreateUserAction.LoadNextStep,
                    )
                }
            }
            is SelectionEffect.NavigateBackFromSelection -> {
                if (isEditMode) {
                    editCoreValuesViewModel.dispatchAction(
                        EditCoreValuesAction.SelectionNavigateBack,
                    )
                } else {
                    // Outside edit mode, going back just pops the top entry of the parent fragment
                    // manager.
                    parentFragmentManager.popBackStack()
                }
            }
            is SelectionEffect.ShowSelectionError -> {
                if (isEditMode) {
                    editCoreValuesViewModel.dispatchAction(
                        EditCoreValuesAction.ShowError(command.message),
                    )
                } else {
                    // requireContext throws if the fragment is no longer attached when the effect
                    // arrives.
                    android.widget.Toast.makeText(
                        requireContext(),
                        command.message,
                        android.widget.Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including recreation after a return from the back stack, so
        // the flag is set before the composition reads the state.
        selectionViewModel.setEditMode(isEditMode)

        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable, focusable root keeps touches and focus from reaching views stacked
            // beneath this one in the same container.
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AiSuggestionsContentView(
                    state = selectionViewModel.state,
                    commands = selectionViewModel.commandFlow,
                    dispatcher = selectionViewModel.toActionDispatcher(),
                    onCommand = ::handleCommand,
                ) { state, dispatchAction ->
                    SwipeTheme {
                        // The inner screen gets an empty command flow and no-op callbacks, so each
                        // command is handled once, by the outer onCommand. Its footer draws the
                        // bottom bar with the same state and dispatcher.
                        CoreValuesSelectionScreen(
                            state = state.value,
                            commands = emptyFlow(),
                            dispatcher = dispatchAction,
                            onNavigateToExplanation = {},
                            onShowError = {},
                            origin = selectionSourceOrigin,
                            footer = {
                                DefaultSelectionBottomBar(
                                    state = state.value,
                                    dispatcher = dispatchAction,
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "CoreValuesSelectionFragment"

        private const val SOURCE_ORIGIN_EXTRA = "sourceOriginExtra"

        /**
         * Stores the origin as a Serializable under SOURCE_ORIGIN_EXTRA, where
         * selectionSourceOrigin reads it back.
         */
        fun newInstance(sourceOrigin: SourceOrigin = SourceOrigin.ONBOARDING): CoreValuesSelectionFragment {
            return CoreValuesSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SOURCE_ORIGIN_EXTRA, sourceOrigin)
                }
            }
        }
    }
}
