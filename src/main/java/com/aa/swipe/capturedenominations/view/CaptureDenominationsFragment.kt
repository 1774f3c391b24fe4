/*
 * Drives the denomination capture step of user creation: it shows a prompt whose wording depends
 * on the stored edit-mode flag, and opens a multi-select picker when the view model emits
 * ShowDenominationsList. The picker's chosen options come back through an activity-result launcher
 * and are dispatched to the denominations view model. A Skip command or a Success state moves the
 * shared create-user flow to its next step. Both view models are activity-scoped, so the state
 * they hold is shared with the host activity and outlives this fragment's view.
 */
package com.aa.swipe.capturedenominations.view

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction
import com.aa.swipe.capturedenominations.model.CaptureDenominationsCommand
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState
import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureDenominationsBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.elvodex.util.ClickableTextHelper
import com.aa.swipe.webview.WebViewActivity
import javax.inject.Inject

class CaptureDenominationsFragment : DenominationsFragmentBase() {

    @Inject
    lateinit var appConfiguration: AppPreferences

    @Inject
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    companion object {
        fun newInstance() = CaptureDenominationsFragment()
    }

    private val TAG = "CaptureDenominationsFragment"

    /**
     * Scoped to the activity, so a recreated fragment gets the same instance and its current state
     * and denominations back.
     */
    val denominationsViewModel: CaptureDenominationsViewModel by activityViewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView; any method touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaptureDenominationsBinding

    /**
     * Puts the prompt string in as real text, not as a hint, and forces it to black.
     */
    private fun applyDenominationsEditStyle() {
        binding.denominationsEditText.setText(getString(R.string.digital_asset_eligibility_prompt))
        binding.denominationsEditText.setTextColor(resources.getColor(R.color.black))
    }

    /**
     * Opens the help center URL in a web view with an empty title; the three flags pass through
     * unchanged to createIntentFromActivity.
     */
    private fun openDisclosureWebView() {
        startActivity(
            WebViewActivity.createIntentFromActivity(
                context,
                "",
                sensitiveDisclosureUseCase.getHelpCenterUrl(),
                true,
                true,
                false
            )
        )
    }

    /**
     * LinkMovementMethod is required for clicks on the clickable span to reach the callback;
     * without it the link text renders but does nothing when tapped.
     */
    fun setupSensitiveDisclosureText() {
        val disclosureText = ClickableTextHelper.clickableText(
            requireContext(),
            R.color.sensitive_data_disclosure_link
        ) {
            openDisclosureWebView()
        }

        binding.sensitiveDataDisclosure.apply {
            text = disclosureText
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Reads the edit-mode flag once per call and does not observe it, so the prompt updates only
     * when this method runs from onViewCreated or onResume.
     */
    fun updatePromptText() {
        val editMode = appConfiguration.editModeFlow.value

        if (editMode) {
            binding.prompt.text =
                getString(R.string.digital_asset_eligibility_digital_asset_prompt_text)
            binding.denominationsEditText.hint =
                getString(R.string.digital_asset_eligibility_prompt)
            binding.subPrompt.visibility = View.GONE

            // Only apply styles if no denominations are selected
            val currentState = denominationsViewModel.state.value
            // With a non-empty selection the styling is skipped, so existing denominations are
            // never replaced by the prompt text.
            if (currentState.denominations.isEmpty()) {
                // Posting defers the text change until the current UI-thread work finishes instead
                // of applying it right away.
                binding.denominationsEditText.post {
                    applyDenominationsEditStyle()
                }
            }
        } else {
            binding.prompt.text = getString(R.string.digital_asset_eligibilty_capture_prompt)
            binding.denominationsEditText.hint =
                getString(R.string.digital_asset_eligibilty_capture_hint)
            binding.subPrompt.text =
                getString(R.string.digital_asset_eligibilty_capture_sub_prompt)
            binding.subPrompt.visibility = View.VISIBLE
        }
    }

    fun refreshPrompt() {
        updatePromptText()
    }

    /**
     * Registered as a property initializer because the launcher must exist before the fragment
     * reaches STARTED; registering later throws.
     */
    private val selectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handlePickerResult(result)
        }

    private fun handlePickerResult(result: ActivityResult) {
        // A cancelled result or one with no data dispatches nothing, but an OK result without the
        // PICKER_LIST extra still dispatches an empty list.
        if (result.resultCode == Activity.RESULT_OK) result.data?.let { intent ->
            val list =
                intent.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                    .orEmpty()

            denominationsViewModel.dispatchAction(
                CaptureDenominationsAction.NewDenominationsSelected(
                    list
                )
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CaptureDenominationsBinding>(
            inflater, R.layout.capture_denominations, container, false
        ).also {
            // Binding to the view lifecycle stops observation when the view is destroyed, even
            // though the fragment itself stays alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = denominationsViewModel
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, for example after returning from the picker, so the prompt
        // matches the flag's current value.
        updatePromptText()
    }


    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureDenominationsCommand.ShowDenominationsList -> {
                // The hint is chosen from the flag when the command arrives, using the same edit
                // and capture split as updatePromptText.
                val hint = if (appConfiguration.editModeFlow.value) {
                    resources.getString(R.string.create_user_profile_digital_asset_denomination_hint)
                } else {
                    resources.getString(R.string.create_user_profile_digital_asset_denomination_capture_hint)
                }

                val intent = SelectProfileSettingActivity.createIntent(
                    requireContext(),
                    false,
                    command.profileSetting,
                    command.profileSetting.options,
                    command.selectedDenominations.mapNotNull { it.name },
                    hint = hint,
                    useStringId = true,
                    showAddButton = true,
                    allowMultiple = true,
                    disableColor = R.color.divider_grey,
                    parent = "CaptureDenominationsFragment",
                    childName = "CaptureDenominationsActivity",
                    isFromCreateProfile = true
                )

                selectResult.launch(intent)
                // Called right after launching so the picker slides in from the bottom instead of
                // using the default transition.
                requireActivity().overridePendingTransition(
                    R.anim.abc_slide_in_bottom,
                    R.anim.abc_slide_out_bottom
                )
            }

            is CaptureDenominationsCommand.Skip -> {
                // Skipping moves the create-user flow forward without dispatching any denomination
                // action.
                createUserViewModel.dispatchAction(
                    CreateUserAction.LoadNextStep
                )
            }

            else -> {}
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureDenominationsState.Success -> {
                // Reaching Success also advances the flow, so this step ends either through Skip
                // or through Success.
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The disclosure and prompt are set here, once the binding exists, and onResume sets the
        // prompt again.
        setupSensitiveDisclosureText()
        refreshPrompt()
    }

    /**
     * Returns the capture view model first and the create-user view model second.
     */
    override fun getBindings(): List<MviViewModel<*>> =
        listOf(denominationsViewModel, createUserViewModel)
}
