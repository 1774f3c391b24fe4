/*
 * Runs the onboarding step where the user types a one-time code sent by email, asks for a new code
 * after a cooldown, or switches to a different address. On creation it records an analytics event,
 * raises a stored counter, requests a code and starts a 60-second resend countdown. User actions
 * arrive through handleAction and replace the MVI state. ContinueTapped checks the code with the
 * repository and finishes the step on success. The change-email dialog lives in its own flow:
 * Hidden, then Editing, then Submitting, then back to Hidden or to Editing with an error. Each new
 * code request starts another countdown, and a shared generation counter stops the older one.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationType
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.onboarding.domain.usecase.CredentialResult
import com.aa.swipe.v3.onboarding.domain.usecase.ValidateCredentialsUseCase
import analytics.events.AnalyticsEvent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.EmailVerificationRepo
import analytics.AnalyticsEventBuilder

class OnboardingEmailVerificationViewModel(
    private val emailVerificationRepo: EmailVerificationRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: AppPreferences,
    private val changeVerificationEmailUseCase: ValidateCredentialsUseCase,
) : MviViewModel<OnboardingEmailVerificationState>(OnboardingEmailVerificationState.Default) {
    /**
     * Set only after a successful initiate, so a failed request leaves the previous masked address
     * showing.
     */
    val maskedEmail = MutableStateFlow("")

    /**
     * Shows 60 down to 1 while the cooldown runs, and 0 once it ends.
     */
    val resendSecondsLeft = MutableStateFlow(0)
    /**
     * Kept apart from the main screen state, so the change-email dialog can change without
     * rebuilding the code-entry state.
     */
    val changeEmail =
        MutableStateFlow<ChangeEmailState>(ChangeEmailState.Hidden)

    // Bumped on every countdown start so an older countdown stops once a newer one runs.
    private val resendTimerGeneration = AtomicInteger()

    init {
        trackEvent(AnalyticsEvent.EMAIL_VERIFY_SHOWN)
        prefs.setEmailVerificationCount(prefs.getEmailVerificationCount() + 1)
        val verificationCount = prefs.getEmailVerificationCount()

        // Both calls run in one coroutine, so the countdown starts only after the initiate request
        // returns.
        viewModelScope.launch {
            initiateEmailVerification()
            startResendCountdown()
        }
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        val event =
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build()

        eventTrackingManager.track(event)
    }

    /**
     * Resend stays disabled for the whole loop. With the banner on, second 0 shows 60 left, and at
     * second 3 (57 left) the banner is hidden, so it is visible for three ticks. The last pass,
     * second 59, shows 1. After the loop the count is set to 0 and resend is enabled.
     */
    private suspend fun startResendCountdown(shouldShowBanner: Boolean = true) {
        val generation = resendTimerGeneration.incrementAndGet()
        updateResendCodeState(
            resendCodeEnabled = false,
            shouldShowBanner = shouldShowBanner,
        )

        repeat(RESEND_COOLDOWN_SECONDS) { second ->
            val secondsLeft = RESEND_COOLDOWN_SECONDS - second
            resendSecondsLeft.value = secondsLeft

            if (shouldShowBanner && second == BANNER_DURATION_SECONDS) {
                updateResendCodeState(
                    resendCodeEnabled = false,
                    shouldShowBanner = false,
                )
            }

            delay(TICK_MS)
            // Checked after each sleep. An older countdown returns here without touching state
            // once a newer one has bumped the generation, so only the newest countdown re-enables
            // resend.
            if (resendTimerGeneration.get() != generation) return
        }

        resendSecondsLeft.value = 0
        // Keeps whatever banner visibility the state now holds rather than forcing it off.
        updateResendCodeState(
            resendCodeEnabled = true,
            shouldShowBanner = state.value.bannerVisibility,
        )
    }

    /**
     * Copies the code, the continue flag and the error flag from the current state, so only the
     * resend and banner fields change.
     */
    fun updateResendCodeState(resendCodeEnabled: Boolean, shouldShowBanner: Boolean) {
        updateState(
            OnboardingEmailVerificationState.ResendCode(
                code = state.value.code,
                continueEnabled = state.value.continueEnabled,
                resendCodeEnabled = resendCodeEnabled,
                bannerVisibility = shouldShowBanner,
                errorVisibility = state.value.errorVisibility,
            ),
        )
    }

    /**
     * Counts as verified only when the call succeeds, the body is present and the status is
     * VERIFIED; any other status is a failure.
     */
    private suspend fun verifyCode(code: String): Boolean {
        val response = emailVerificationRepo.validate(
            code = code,
            type = EmailVerificationType.ONE_TIME_CODE,
        )

        val body = response.data
        return response.isSuccessful &&
            body != null &&
            body.verificationStatus == EmailVerificationStatus.VERIFIED
    }

    suspend fun initiateEmailVerification() {
        val response = emailVerificationRepo.initiate(EmailVerificationType.ONE_TIME_CODE)
        val body = response.data

        if (response.isSuccessful && body != null) {
            maskedEmail.value = body.maskedCredential ?: ""
        }
    }

    suspend fun submitChangeEmail() {
        // Returns unless the dialog is Editing with a non-null email. A repeated submit while
        // Submitting therefore does nothing.
        val editing = changeEmail.value as? ChangeEmailState.Editing ?: return
        val email = editing.email ?: return

        changeEmail.value = ChangeEmailState.Submitting(email)

        when (changeVerificationEmailUseCase.validateCredentials(email)) {
            CredentialResult.Success -> {
                changeEmail.value = ChangeEmailState.Hidden
                updateState(
                    OnboardingEmailVerificationState.UpdateCodeEntry(
                        code = "",
                        continueEnabled = false,
                        resendCodeEnabled = false,
                    ),
                )
                // Runs in a new coroutine, so this method returns without waiting for the new
                // code. The new countdown's generation bump stops any countdown still running.
                viewModelScope.launch {
                    initiateEmailVerification()
                    startResendCountdown()
                }
            }

            CredentialResult.AlreadyExists -> {
                // Keeps the typed address so the user can correct it.
                changeEmail.value = ChangeEmailState.Editing(email, EmailError.AlreadyExists)
            }

            CredentialResult.Invalid -> {
                changeEmail.value = ChangeEmailState.Editing(email, EmailError.Invalid)
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is OnboardingEmailVerificationAction.CodeChanged -> {
                val newState =
                    OnboardingEmailVerificationState.UpdateCodeEntry(
                        code = action.code,
                        continueEnabled = action.code.length == CODE_LENGTH,
                        resendCodeEnabled = state.value.resendCodeEnabled,
                    )

                updateState(newState)
            }

            is OnboardingEmailVerificationAction.ContinueTapped -> {
                // Uses the code stored by the last CodeChanged action.
                val isVerified = verifyCode(state.value.code)

                if (isVerified) {
                    prefs.setEmailVerificationCompleted(true)
                    trackEvent(AnalyticsEvent.EMAIL_VERIFY_NEW_USER_CONTINUE_TAPPED)
                    dispatchCommand(OnboardingEmailVerificationCommand.Finished)
                } else {
                    // Keeps the entered code, the resend flag and the banner flag, so the
                    // countdown display carries on.
                    updateState(
                        OnboardingEmailVerificationState.InvalidCode(
                            code = state.value.code,
                            resendCodeEnabled = state.value.resendCodeEnabled,
                            bannerVisibility = state.value.bannerVisibility,
                        ),
                    )
                }
            }

            is OnboardingEmailVerificationAction.SkipTapped -> {
                // Marks verification complete just like a verified code, but sends no analytics
                // event.
                prefs.setEmailVerificationCompleted(true)
                dispatchCommand(OnboardingEmailVerificationCommand.Finished)
            }

            is OnboardingEmailVerificationAction.ResendCodeTapped -> {
                trackEvent(AnalyticsEvent.EMAIL_VERIFY_NEW_USER_RESEND_CODE)
                // Clears the code and disables continue and resend before a new code is requested.
                updateState(
                    OnboardingEmailVerificationState.UpdateCodeEntry(
                        code = "",
                        continueEnabled = false,
                        resendCodeEnabled = false,
                    ),
                )
                viewModelScope.launch {
                    initiateEmailVerification()
                    startResendCountdown()
                }
            }

            is OnboardingEmailVerificationAction.ChangeEmailTapped -> {
                trackEvent(AnalyticsEvent.EMAIL_VERIFY_NEW_USER_NEW_EMAIL)
                changeEmail.value = ChangeEmailState.Editing("")
            }

            is OnboardingEmailVerificationAction.ChangeEmailDismissed -> {
                // Only an Editing dialog is dismissed. While Submitting the dialog stays until the
                // result arrives.
                if (changeEmail.value is ChangeEmailState.Editing) {
                    changeEmail.value = ChangeEmailState.Hidden
                }
            }

            is OnboardingEmailVerificationAction.ChangeEmailSubmitted -> {
                submitChangeEmail()
            }

            is OnboardingEmailVerificationAction.ChangeEmailInputChanged -> {
                val current = changeEmail.value
                // Input is applied only while Editing. Keystrokes while Hidden or Submitting are
                // ignored.
                if (current is ChangeEmailState.Editing) {
                    changeEmail.value = ChangeEmailState.Editing(action.email)
                }
            }

            else -> Unit
        }
    }

    companion object {
        const val CODE_LENGTH = 6
        private const val RESEND_COOLDOWN_SECONDS = 60
        private const val BANNER_DURATION_SECONDS = 3
        private const val TICK_MS = 1000L
    }
}
