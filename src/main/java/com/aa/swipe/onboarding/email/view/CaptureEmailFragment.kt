/*
 * Hosts the onboarding email-capture screen and wires an input field and a continue button to a
 * fragment-scoped CaptureEmailViewModel. Two flags, new user and forced capture, travel in the
 * arguments built by newInstance. They are read back in onCreate and reach the view model in
 * onViewCreated, along with localized strings, the device country and the current time. Typed text
 * flows into the view model's email value, and the continue tap is dispatched as an action. In
 * return, a next-state command advances the activity-scoped OnboardingViewModel, and a Success
 * state opens an alert dialog.
 */
package com.aa.swipe.onboarding.email.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.onboarding.email.dialog.CaptureEmailAlertDialog
import com.aa.swipe.onboarding.email.model.CaptureEmailAction
import com.aa.swipe.onboarding.email.model.CaptureEmailCommand
import com.aa.swipe.onboarding.email.model.CaptureEmailState
import com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentCaptureEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
@AndroidEntryPoint
class CaptureEmailFragment : Hilt_CaptureEmailFragment() {

    private lateinit var binding: FragmentCaptureEmailBinding

    private val viewModel: CaptureEmailViewModel by viewModels()

    /**
     * Activity-scoped, unlike viewModel, so it outlives this fragment and is shared with anything
     * else using the activity's scope.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    private var newUser = false
    private var forceEmailCapture = false

    // Resolved once, on first access
    override val TAG: String by lazy {
        if (newUser) "NewMemberCaptureEmailFragment" else "ExistingMemberCaptureEmailFragment"
    }

    companion object {

        private const val NEW_USER = "newuser"
        private const val FORCE_EMAIL_CAPTURE = "forceEmailCapture"

        /**
         * The keys written here are the ones onCreate reads back, so both must keep the same
         * constants.
         */
        fun newInstance(newUser: Boolean, forceEmailCapture: Boolean): CaptureEmailFragment {
            val args = Bundle().apply {
                putBoolean(NEW_USER, newUser)
                putBoolean(FORCE_EMAIL_CAPTURE, forceEmailCapture)
            }

            val fragment = CaptureEmailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so both flags are already set. The first configured locale must
        // exist or the !! throws, its country is passed as a code such as "US", and the time is in
        // epoch milliseconds.
        viewModel.initialize(newUser, forceEmailCapture, resources.getString(R.string.capture_email_disclaimer), resources.getString(R.string.please_try_again_later), ConfigurationCompat.getLocales(resources.configuration)[0]!!.country, Date().time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key fall back to false, for example when the fragment is
        // built without newInstance.
        newUser = arguments?.getBoolean(NEW_USER, false) ?: false
        forceEmailCapture = arguments?.getBoolean(FORCE_EMAIL_CAPTURE, false) ?: false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_email, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // A null Editable becomes an empty string, so this listener never writes null into email.
        binding.email.doAfterTextChanged { viewModel.email.value = it?.toString().orEmpty() }
        binding.emailContinueBtn.setOnClickListener { viewModel.dispatchAction(CaptureEmailAction.ContinueCtaClicked) }
        return binding.root
    }

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureEmailCommand.LoadNextOnboardingState -> onboardingViewModel.showNextState()
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureEmailState.Success -> CaptureEmailAlertDialog.createDialog(requireContext(), onboardingViewModel, viewModel).show()
        }
    }
}
