/*
 * Shows the core values explanation screen in a full-size ComposeView and turns the screen's
 * effects into actions on shared view models, or into local back navigation and toasts. The source
 * origin argument that newInstance writes sets the mode: EDIT_USER means edit mode, and anything
 * else means the onboarding path. onCreateView first calls setup on the fragment's own explanation
 * view model. AiSuggestionsContentView then feeds that view model's state to the screen and passes
 * its commands to handleCommand. In edit mode, results go to the activity-scoped edit core values
 * view model; in onboarding, moving on goes to the activity-scoped create user view model.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.selection.SelectionHolder
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesAction
import com.aa.swipe.editprofile.corevalues.viewmodel.CoreValuesViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel.CoreValuesExplanationViewModel
import corevalues.explanation.CoreValuesExplanationEffect
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * Feature fragment where the user explains their core values, during onboarding or edit profile.
 * Uses the CoreValuesExplanationScreen composable; the values come from SelectionHolder, set by
 * the selection step.
 */
class CoreValuesExplanationFragment : HiltExplanationFragment() {

    /**
     * Same text as FRAGMENT_TAG.
     */
    override val TAG: String = "CoreValuesExplanationFragment"

    /**
     * Scoped to this fragment, so each instance of the fragment has its own explanation state.
     */
    private val explanationViewModel: CoreValuesExplanationViewModel by viewModels()

    /**
     * Activity-scoped and shared with the rest of the flow; only NavigateToNext reaches it.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Activity-scoped; it receives the edit-mode back, save and error actions.
     */
    private val editCoreValuesViewModel: CoreValuesViewModel by activityViewModels()

    /** A missing argument or one that is not a SourceOrigin falls back to ONBOARDING. */
    private val explanationSourceOrigin: SourceOrigin by lazy {
        arguments?.getSerializable(SOURCE_ORIGIN_EXTRA) as? SourceOrigin
            ?: SourceOrigin.ONBOARDING
    }

    /**
     * Lazy, so the mode is worked out once from the arguments: newInstance(SourceOrigin.EDIT_USER)
     * gives true, while missing arguments fall back to ONBOARDING and give false.
     */
    private val isEditMode: Boolean by lazy {
        explanationSourceOrigin == SourceOrigin.EDIT_USER
    }

    /**
     * Returns no view models; the explanation view model is connected through
     * AiSuggestionsContentView in onCreateView instead.
     */
    override val viewModels: List<MviViewModel<*>> get() = emptyList()

    override fun handleCommand(command: MviCommand) {
        // SaveAndNavigateBack and NavigateToNext go to the same view model whatever the mode;
        // effects not listed here are ignored.
        when (command) {
            is CoreValuesExplanationEffect.NavigateBack -> {
                // In edit mode the edit core values view model handles going back; in onboarding
                // the fragment leaves by popping its parent's back stack.
                if (isEditMode) {
                    editCoreValuesViewModel.dispatchAction(EditCoreValuesAction.ExplanationNavigateBack)
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
            is CoreValuesExplanationEffect.SaveAndNavigateBack ->
                editCoreValuesViewModel.dispatchAction(EditCoreValuesAction.ExplanationSaveComplete)
            is CoreValuesExplanationEffect.NavigateToNext ->
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            is CoreValuesExplanationEffect.ShowError -> {
                // Edit mode hands the message to the edit core values view model; onboarding shows
                // it as a long toast.
                if (isEditMode) {
                    editCoreValuesViewModel.dispatchAction(EditCoreValuesAction.ShowError(command.message))
                } else {
                    android.widget.Toast.makeText(
                        requireContext(),
                        command.message,
                        android.widget.Toast.LENGTH_LONG,
                    ).show()
                }
            }
            else -> Unit
        }
    }

    /**
     * Runs on every view creation, so setup is called again each time the view is rebuilt, always
     * before any content is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the first render so the screen knows its mode, values and existing text.
        explanationViewModel.setup(
            valueNames = SelectionHolder.getAndClearSelectedValues(),
            editMode = isEditMode,
            existingExplanation = arguments?.getString(EXISTING_EXPLANATION_EXTRA),
        )

        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Consumes taps so they do not reach views beneath this fragment.
            isClickable = true
            // Focusable in touch mode as well, so the view can take focus when touched.
            isFocusable = true
            isFocusableInTouchMode = true
            // Keeps the composition until the view tree's lifecycle owner is destroyed, rather
            // than disposing it when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AiSuggestionsContentView(
                    state = explanationViewModel.state,
                    commands = explanationViewModel.commandFlow,
                    dispatcher = explanationViewModel.toActionDispatcher(),
                    onCommand = ::handleCommand,
                ) { state, dispatchAction ->
                    SwipeTheme {
                        CoreValuesExplanationScreen(
                            state = state.value,
                            dispatcher = dispatchAction,
                            sourceOrigin = explanationSourceOrigin,
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "CoreValuesExplanationFragment"

        private const val SOURCE_ORIGIN_EXTRA = "sourceOriginExtra"
        private const val EXISTING_EXPLANATION_EXTRA = "existingExplanationExtra"

        /**
         * The defaults give the onboarding mode with no existing text; a null explanation is
         * stored as null, so setup then receives null.
         */
        fun newInstance(
            sourceOrigin: SourceOrigin = SourceOrigin.ONBOARDING,
            existingExplanation: String? = null,
        ): CoreValuesExplanationFragment {
            return CoreValuesExplanationFragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored as a Serializable and read back with the safe cast in
                    // explanationSourceOrigin.
                    putSerializable(SOURCE_ORIGIN_EXTRA, sourceOrigin)
                    putString(EXISTING_EXPLANATION_EXTRA, existingExplanation)
                }
            }
        }
    }
}
