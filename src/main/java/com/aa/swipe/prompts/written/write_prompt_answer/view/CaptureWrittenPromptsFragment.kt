/*
 * Runs the written-prompt capture step of account creation: it hosts a Compose page and acts on
 * the commands that page sends back. Continue and Skip each log an analytics event and then ask
 * the activity-scoped create-user view model for the next step. Adding, replacing or editing a
 * prompt opens SelectPromptActivity or WritePromptAnswerActivity through one shared result
 * launcher. An OK result carries the returned prompt into the capture view model as
 * OnPromptsUpdated. onViewCreated must run setup on the capture view model with the create-user
 * state before the page's data is meaningful.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.DeletePromptBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.written.capturewrittenprompts.view.CaptureWrittenPromptsPage
import com.aa.swipe.prompts.written.capturewrittenprompts.viewmodel.CaptureWrittenPromptsViewModel
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import javax.inject.Inject

class CaptureWrittenPromptsFragment : WritePromptAnswerFragmentBase() {

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    override val TAG: String = "CaptureWrittenPromptsFragment"

    private val captureWrittenPromptsViewModel by viewModels<CaptureWrittenPromptsViewModel>()
    /**
     * Scoped to the host activity, so this fragment sees the same create-user instance as the
     * other steps of that activity.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private val editProfileWrittenPromptsViewModel by viewModels<EditProfileWrittenPromptsViewModel>()
    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the fragment is started. Every launch in this fragment returns through this one callback.
     */
    private val refreshSelfUserResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleWrittenPromptResult(result)
        }

    /**
     * Hands the base class these two view models. The capture view model is not in this list; it
     * reaches the Compose page directly as an argument in onCreateView.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(
        createUserViewModel,
        editProfileWrittenPromptsViewModel
    )

    private fun loadNextStep() {
        createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }

    private fun launchSelectPrompt(
        userPrompt: EditUserPrompt,
        takenDisplayOrderId: ArrayList<Int>,
        bottomSheetDialog: BottomSheetDialog,
        view: View,
    ) {
        // The selector receives the prompt being replaced and the ids already in use. Its result
        // comes back through handleWrittenPromptResult.
        refreshSelfUserResult.launch(
            SelectPromptActivity.createWrittenPromptIntent(
                requireContext(),
                userPrompt,
                takenDisplayOrderId
            )
        )
        // Closes the replace or delete sheet once the selector has been launched.
        bottomSheetDialog.dismiss()
    }

    private fun dismissDialog(
        bottomSheetDialog: BottomSheetDialog,
        view: View,
    ) {
        bottomSheetDialog.dismiss()
    }

    private fun handleWrittenPromptResult(result: ActivityResult) {
        // Any result other than OK is ignored, such as the RESULT_CANCELED that
        // WritePromptAnswerActivity sets on back.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // Reads the extra that WritePromptAnswerActivity writes on ReturnToEditProfile. If the
        // extra is absent this is null, and the null is still dispatched.
        val prompt =
            result.data?.extras?.getParcelable<EditUserPrompt>(WritePromptAnswerActivity.PROMPT_ANSWER_EXTRA)
        captureWrittenPromptsViewModel.dispatchAction(
            EditProfileWrittenPromptsAction.OnPromptsUpdated(prompt)
        )
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        // Only the event's name is sent; the event carries no other properties.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        return ComposeView(requireContext()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent {
                // The page sends its commands to handleCommand, which is the only place user
                // actions turn into navigation.
                CaptureWrittenPromptsPage(captureWrittenPromptsViewModel, ::handleCommand)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is EditProfileWrittenPromptsCommand.ContinueTapped -> {
                trackEvent(AnalyticsEvent.CAPTURE_PROMPTS_CONTINUE_TAPPED)
                loadNextStep()
            }

            is EditProfileWrittenPromptsCommand.Skip -> {
                trackEvent(AnalyticsEvent.CAPTURE_PROMPTS_SKIP_TAPPED)
                loadNextStep()
            }

            is EditProfileWrittenPromptsCommand.GoToSelectPrompt -> {
                // Collects the ids of the prompts the user already has, so the selector can tell
                // which ones are taken.
                val takenDisplayOrderId =
                    captureWrittenPromptsViewModel.userPrompts.map { userPrompt ->
                        userPrompt.editUserPromptId
                    } as java.util.ArrayList<Int>

                // A blank prompt that holds only the slot's display order from the command. The
                // title, response and ids stay null until the user fills them in.
                val newUserPrompt =
                    EditUserPrompt(
                        promptResponse = null,
                        promptDisplayOrderId = command.displayOrder,
                        promptTitle = null,
                        userProfileGuid = null,
                        editUserPromptId = null,
                        null
                    )

                refreshSelfUserResult.launch(
                    SelectPromptActivity.createWrittenPromptIntent(
                        requireContext(),
                        newUserPrompt,
                        takenDisplayOrderId
                    )
                )
            }

            is EditProfileWrittenPromptsCommand.EditExistingPromptResponse -> {
                // Editing an existing answer skips the selector and opens the answer screen
                // directly. Its result still arrives through the shared launcher.
                refreshSelfUserResult.launch(
                    WritePromptAnswerActivity.createIntent(
                        context = requireContext(),
                        prompt = command.editUserPrompt
                    )
                )
            }
            is EditProfileWrittenPromptsCommand.ReplaceOrDeletePrompt -> {

                val takenDisplayOrderId =
                    captureWrittenPromptsViewModel.userPrompts.map { userPrompt ->
                        userPrompt.editUserPromptId
                    } as java.util.ArrayList<Int>

                // Field-by-field copy of the tapped prompt, except that the last constructor
                // argument is set to null.
                val userPromptToDelete =
                    EditUserPrompt(
                        promptResponse = command.editUserPrompt.promptResponse,
                        promptDisplayOrderId = command.editUserPrompt.promptDisplayOrderId,
                        promptTitle = command.editUserPrompt.promptTitle,
                        userProfileGuid = command.editUserPrompt.userProfileGuid,
                        editUserPromptId = command.editUserPrompt.editUserPromptId,
                        null
                    )

                val binding =
                    DeletePromptBinding.inflate(layoutInflater, null, false)

                // A new sheet and binding are built each time this command arrives, and both
                // buttons close over that instance.
                val bottomSheetDialog =
                    BottomSheetDialog(
                        requireContext(),
                        R.style.TransparentBottomSheetDialogTheme
                    )

                // Replace opens the selector for the copied prompt and then dismisses the sheet.
                binding.replacePrompt.setOnClickListener { view ->
                    launchSelectPrompt(
                        userPromptToDelete,
                        takenDisplayOrderId,
                        bottomSheetDialog,
                        view
                    )
                }
                binding.replaceDeletePromptCancel.setOnClickListener { view ->
                    dismissDialog(bottomSheetDialog, view)
                }

                // The sheet has no content until the inflated layout is attached here.
                bottomSheetDialog.setContentView(binding.root)
                bottomSheetDialog.show()
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the shared view model's current state is a CreateUserState. Any other
        // state type throws a ClassCastException.
        val createUserState = createUserViewModel.state.value as CreateUserState
        captureWrittenPromptsViewModel.setup(
            createUserState.stateRulesOverride,
            isNewUser = createUserViewModel.isProfileNeverSubmitted()
        )
    }

    companion object {
        /**
         * Takes no arguments; all the data comes from the view models.
         */
        fun create(): CaptureWrittenPromptsFragment {
            return CaptureWrittenPromptsFragment()
        }
    }
}
