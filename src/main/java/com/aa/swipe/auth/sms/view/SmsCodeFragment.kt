package com.aa.swipe.auth.sms.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.SmsAuthBindingBase
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.animation.IndicatorAnimations
import com.elvodex.util.LiveDataUtils
import kotlinx.coroutines.launch

/**
 * The enter sms verification code screen of the sign in process
 */
class SmsCodeFragment : SmsFragmentBaseA() {
    override val TAG: String = "SmsCodeFragment"

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    private val authViewModel: SmsAuthViewModel by activityViewModels()

    /**
     * The number of digits that the SMS code should have
     */
    private var requiredCodeLength: Int = 6

    /**
     * Data binding
     */
    lateinit var binding: SmsAuthBindingBase

    /**
     * Used by [showVerifyingIndicator] and [hideVerifyingIndicator] to
     * perform a fade in / out animation between 2 views.
     */
    private var validationAnimator: Animator? = null

    /**
     * Called to create the framents view, it performs data binding.
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SmsAuthBindingBase.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout updates with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = authViewModel
        // Bound to the view lifecycle, so the callback is removed with the view. It is created
        // disabled and only enabled between onResume and onPause.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        return binding.root
    }

    /**
     * Called when the view has to be destroyed, then we can clean up any resources
     */
    override fun onDestroyView() {
        // Cancel before the binding's views go away so a running fade does not keep animating, or
        // fire callbacks for, a destroyed view.
        validationAnimator?.cancel()
        validationAnimator = null
        super.onDestroyView()
    }

    /**
     * Add a on back pressed listener that dispatches
     * [SmsAuthAction.NoCodeReceivedSelected]
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            /**
             * Dispatch the [SmsAuthAction.NoCodeReceivedSelected] state
             */
            override fun handleOnBackPressed() {
                authViewModel.dispatchAction(SmsAuthAction.NoCodeReceivedSelected)
            }
        }

    /**
     * Disable the back pressed callback when the view is paused
     */
    override fun onPause() {
        // While paused, back presses fall through to other handlers instead of dispatching
        // NoCodeReceivedSelected.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    /**
     * Enable the back pressed callback again when the view resumes
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SmsAuthState.CaptureCode -> {
                requiredCodeLength = state.verificationCodeLength
            }
            is SmsAuthState.CapturePhoneNumber -> {
                // If the create user flow is still validating the sms code, then move back
                // through the flow to the phone number entry screen
                val createState = createUserViewModel.state.value
                // Only steps back while the create user flow is still on SMS code validation.
                // Otherwise this state needs no action here.
                if (createState is CreateUserState.SmsCodeValidationState) {
                    createUserViewModel.dispatchAction(
                        CreateUserAction.LoadAnyPreviousStep(CreateUserState.SmsCaptureState()),
                    )
                    return
                }
            }

            is SmsAuthState.TwoFactorAuthenticate -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is SmsAuthState.ValidatingSmsCode -> {
                // With auto-advance on, no indicator is shown, and handleSmsAuthSuccess skips the
                // success animation to match.
                if (!state.isSmsAutoAdvanceEnabled) {
                    showVerifyingIndicator()
                }
            }

            is SmsAuthState.SmsAuthSuccess -> {
                if (state.isNewUser) {
                    // Check age signals before proceeding for new users
                    lifecycleScope.launch {
                        // New users get the suspending check, run in the fragment's
                        // lifecycleScope. If access is denied, nothing is dispatched and the flow
                        // stays on this screen with the indicator hidden.
                        val accessAllowed = ValvoLixAccess.checkAccessAllowed(requireActivity())
                        if (accessAllowed) {
                            handleSmsAuthSuccess(state)
                        } else {
                            // Access not allowed, hide verifying indicator
                            hideVerifyingIndicator()
                        }
                    }
                } else {
                    // For existing users, check age signals before proceeding
                    if (ValvoLixAccess.isAccessAllowed(requireActivity())) {
                        handleSmsAuthSuccess(state)
                    }
                }
            }

            is SmsAuthState.Error -> {
                hideVerifyingIndicator()
                // Literal error text wins over the resource id when both are set.
                if (!state.errorMessageText.isNullOrEmpty()) {
                    binding.smsCodeLayout.error = state.errorMessageText
                } else {
                    LiveDataUtils.setErrorMessage(binding.smsCodeLayout, state.errorMessageRes)
                }
            }
            else -> {
                // Clear the error message
                binding.smsCodeLayout.error = null
            }
        }
    }



    override fun handleCommand(command: MviCommand) {}

    /**
     * Only the auth view model's states and commands reach handleState. Create user states are
     * read directly when needed.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(authViewModel)

    /**
     * Handle showing the success state for sms authentication and then
     * proceed to the next step.
     */
    private fun handleSmsAuthSuccess(state: SmsAuthState.SmsAuthSuccess) {
        if (state.isSmsAutoAdvanceEnabled) {
            proceedAfterAuth(state.isNewUser, state.requiresTwoFactorAuth)
        } else {
            showSuccessState(state.isNewUser, state.requiresTwoFactorAuth)
        }
    }

    /**
     * Displays the success state in the UI and proceeds to the create user flow.
     */
    private fun showSuccessState(
        isNewUser: Boolean,
        requiresTwoFactorAuth: Boolean,
    ) {
        binding.authVerifyingInclude.apply {
            verifyingText.visibility = View.INVISIBLE
            progressDot.visibility = View.INVISIBLE
            successText.visibility = View.VISIBLE
            progressSuccess.visibility = View.VISIBLE

            ObjectAnimator.ofFloat(progressSuccess, "alpha", 0f, 1f).apply {
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The listener can fire after the fragment has been removed, so
                            // routing is skipped once it is no longer added.
                            if (!isAdded) return
                            proceedAfterAuth(isNewUser, requiresTwoFactorAuth)
                        }
                    },
                )
                // The success mark fades in over 1000 ms, so routing happens about one second
                // after success is shown.
                duration = 1000
                start()
            }
        }
    }

    /**
     * Proceeds to the next step after authentication completes.
     * Routes to either 2FA or create user flow based on user status.
     */
    private fun proceedAfterAuth(
        isNewUser: Boolean,
        requiresTwoFactorAuth: Boolean,
    ) {
        // Two-factor takes precedence over new-user routing. SmsAuthFinished is not sent until
        // that path completes, and the resulting TwoFactorAuthenticate state advances the create
        // user flow.
        if (requiresTwoFactorAuth) {
            authViewModel.dispatchAction(SmsAuthAction.TwoFactorAuthenticate)
        } else {
            createUserViewModel.dispatchAction(CreateUserAction.SmsAuthFinished(isNewUser))
        }
    }

    /**
     * Hides the verification indicator with a fade-out animation, if it is visible
     */
    private fun hideVerifyingIndicator() {
        val fadeOutView = binding.authVerifyingInclude.verifyingIndicator

        // Only fade out when the indicator is showing, so an error that arrives before
        // verification started does not animate a hidden view.
        if (fadeOutView.visibility == View.VISIBLE) {
            validationAnimator?.cancel()
            validationAnimator =
                IndicatorAnimations.animateIndicator(
                    indicator = fadeOutView,
                    parentContainer = binding.rootContainer,
                    isFadingOut = true,
                ).apply {
                    start()
                }
        }
    }

    /**
     * Shows the verification indicator with a fade-in animation
     */
    private fun showVerifyingIndicator() {
        val fadeInView = binding.authVerifyingInclude.verifyingIndicator

        // Cancel any fade still running so two animators never change the same indicator at once.
        validationAnimator?.cancel()

        validationAnimator =
            IndicatorAnimations
                .showIndicator(
                    parentContainer = binding.rootContainer, // Need to pass the parent container
                    indicator = fadeInView,
                ).apply {
                    start()
                }
    }
}
