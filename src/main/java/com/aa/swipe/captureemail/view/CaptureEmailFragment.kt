/*
 * Shows the email field and continue button, copies every text edit into the capture-email view
 * model, and leaves it to that view model to decide when the step is done. A Success state records
 * the address in the registration use case and then asks the shared create-user view model for the
 * next step. A LoadNextOnboardingState command moves on without recording anything. The binding
 * and listeners are set in onCreateView, and initialize runs after them in onViewCreated.
 */
package com.aa.swipe.captureemail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.FragmentCaptureEmailBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.email.model.CaptureEmailAction
import com.aa.swipe.onboarding.email.model.CaptureEmailCommand
import com.aa.swipe.onboarding.email.model.CaptureEmailState
import com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import java.util.Date

/**
 * The create-user flow's email step (CreateUserState.EmailState): the address goes to the member's account through the
 * capture-email view model; once saved, or skipped, the flow moves on to its next step.
 */
class CaptureEmailFragment : EmailFragmentBase() {
    override val TAG = "CaptureEmailFragment"

    private val viewModel: CaptureEmailViewModel by viewModels()
    /**
     * Scoped to the activity, so this step advances the flow shared by the create-user steps and
     * not a copy of its own.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    lateinit var binding: FragmentCaptureEmailBinding

    /** The registration the accepted address goes into (set by the fragment's injector). */
    lateinit var registerUserUseCase: RegisterUserUseCase

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_email, container, false)
        // Uses the view lifecycle, so bound observables stop updating the views once those views
        // are destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Updated on every edit, so the value read on Success is the latest text; a null editable
        // becomes an empty string.
        binding.email.doAfterTextChanged { viewModel.email.value = it?.toString().orEmpty() }
        binding.emailContinueBtn.setOnClickListener { viewModel.dispatchAction(CaptureEmailAction.ContinueCtaClicked) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Treated as a new user when the argument is missing.
        val isNewUser = arguments?.getBoolean(IS_NEW_USER) ?: true
        // The country comes from the first configured locale, and the time is the current moment
        // in milliseconds.
        viewModel.initialize(isNewUser, false, getString(R.string.capture_email_disclaimer), getString(R.string.please_try_again_later),
            ConfigurationCompat.getLocales(resources.configuration)[0]!!.country, Date().time)
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureEmailState.Success -> {
                // The address is read from the view model at the moment of success, not from the
                // state.
                registerUserUseCase.updateRegistrationDetails(email = viewModel.email.value)
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureEmailCommand.LoadNextOnboardingState -> createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
        }
    }

    companion object {
        private const val IS_NEW_USER = "isNewUser"

        fun newInstance(isNewUser: Boolean): CaptureEmailFragment =
            CaptureEmailFragment().apply { arguments = Bundle().apply { putBoolean(IS_NEW_USER, isNewUser) } }
    }
}
