/*
 * Runs the gender step of a sign-up style flow. It inflates a data-bound layout tied to a
 * fragment-scoped view model and hands rendering of each state to the content view. A
 * BeMoreSpecific command opens a profile-setting picker, and the option values it returns go back
 * to the same view model as an action. A GenderSaved state tells the activity-scoped
 * CreateUserViewModel to load the next step. The disclosure text carries a link that opens a
 * help-center web view.
 */
package com.aa.swipe.capturegender.view

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderCommand
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.databinding.CaptureGenderBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.elvodex.util.ClickableTextHelper
import com.aa.swipe.webview.WebViewActivity
import javax.inject.Inject
import viewmodel.lazy.LazyViewModelDelegate
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel

class CaptureGenderFragment : CaptureGenderFragmentBase() {

    override val TAG: String = "CaptureGenderFragment"

    // Fragment-scoped view model, wrapped together with this fragment's tag
    private val captureGenderViewModel: CaptureGenderViewModel by LazyViewModelDelegate(TAG, viewModels<CaptureGenderViewModel>())
    /**
     * Shared with the host activity, so the LoadNextStep action dispatched here is seen outside
     * this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    @Inject
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    /**
     * Assigned only in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaptureGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CaptureGenderBinding.inflate(inflater, container, false).apply {
        // Uses the view's lifecycle rather than the fragment's, so data-binding observation ends
        // when the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        setViewModel(captureGenderViewModel)
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSensitiveDataDisclosure()
        // The content view is bound before initialize runs, so it is already attached to the view
        // model when initialization starts.
        binding.contentCaptureGenderView.bind(viewLifecycleOwner, captureGenderViewModel)
        captureGenderViewModel.initialize(resources)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureGenderCommand.BeMoreSpecific -> {
                // Passes false, the setting, its full option list and the names of identities
                // already chosen; identities with a null name are dropped.
                selectResult.launch(
                    SelectProfileSettingActivity.createIntent(
                        requireContext(),
                        false,
                        command.profileSetting,
                        command.profileSetting.options,
                        command.chosenGenderIdentities.mapNotNull { it.name }
                    )
                )
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureGenderState.GendersLoaded -> {
                // GendersLoaded is rendered only while the content view reports that it still
                // needs genders.
                if (binding.contentCaptureGenderView.needsGenders()) {
                    binding.contentCaptureGenderView.showGenders(state, captureGenderViewModel)
                }
            }
            is CaptureGenderState.GenderIdentitiesReturned -> {
                binding.contentCaptureGenderView.setGenderIdentities(
                    identityNames = state.selectedNames
                )
            }
            is CaptureGenderState.NoGenderIdentitiesSelected -> {
                // With no identities selected, the no-argument overload is used instead of passing
                // a checked id.
                binding.contentCaptureGenderView.selectGender()
            }
            is CaptureGenderState.GenderSelected -> {
                binding.contentCaptureGenderView.selectGender(state.checkedId)
            }
            is CaptureGenderState.GenderSaved -> {
                // Moving forward is left to the activity-scoped view model; this fragment does not
                // navigate itself.
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    /**
     * The only view model exposed to the base class; the activity-scoped one is left out.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(
            captureGenderViewModel
        )

    private fun setupSensitiveDataDisclosure() {
        // The string resource becomes clickable text whose click opens the disclosure web view.
        val linkText = ClickableTextHelper.buildClickableText(requireContext(),
            R.string.sensitive_data_disclosure) {
                openDisclosureWebView()
            }
        binding.sensitiveDataDisclosure.apply {
            text = linkText
            // Without LinkMovementMethod, taps on the clickable span would not reach its handler.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openDisclosureWebView() {
        startActivity(
            WebViewActivity.newIntent(
                context = context,
                url = sensitiveDisclosureUseCase.getHelpCenterUrl(),
            )
        )
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val selectResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled result or missing data dispatches nothing. A missing list dispatches an
            // empty list. Options with a null value are dropped, so options with values "x" and
            // null yield ["x"].
            result.data?.let { intent ->
                intent
                    .getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                    ?.mapNotNull { it.value }.orEmpty()
                    .run {
                        captureGenderViewModel.dispatchAction(CaptureGenderAction.SpecificGenderIdentityOptionsSelected(this))
                    }
            }
        }
    }
}
