/*
 * Runs an email-capture onboarding screen as an MVI view model. Actions arrive through
 * handleAction and go to the continue, skip or consent handlers, and each handler tracks an
 * analytics event tagged with the user id and a screen id. initialize should run first, because it
 * fills the private fields that every later state (Default, Sending, Failure, Success) copies.
 * Continue checks the typed email, shows Sending, calls the user repository, and ends in Success
 * or Failure. Skip dispatches a command to load the next onboarding step, and consent changes go
 * out on an IO scope without changing state.
 */
package com.aa.swipe.onboarding.email.viewModel

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.response.CaptureEmailResponse
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.email.model.CaptureEmailAction
import com.aa.swipe.onboarding.email.model.CaptureEmailCommand
import com.aa.swipe.onboarding.email.model.CaptureEmailState
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.Constants
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * Until initialize runs, the state is Default with empty subtext, a non-new user and skip
 * disabled.
 */
@HiltViewModel
class CaptureEmailViewModel @Inject constructor(
    private val prefs: Prefs,
    val userRepo: UserRepo,
    private val scopeManager: CoroutineScopeManager,
    moshi: Moshi
) : MviViewModel<CaptureEmailState>(
    CaptureEmailState.Default("", false, false)
) {

    /**
     * Used only to pull an error message out of a failed update's result message.
     */
    private val emailResponseAdapter: JsonAdapter<CaptureEmailResponse> =
        moshi.adapter(CaptureEmailResponse::class.java)

    override suspend fun handleAction(action: MviAction) {
        // Actions not matched here are ignored.
        when (action) {
            is CaptureEmailAction.ContinueCtaClicked -> {
                onContinueClicked()
            }

            is CaptureEmailAction.SkipCtaClicked -> {
                onSkipClicked()
            }

            is CaptureEmailAction.UpdateEmailConsent -> {
                updateEmailConsent(hasConsent = action.hasConsent)
            }
        }
    }

    private var defaultSubtext: String = ""
    private var isNewUser: Boolean = false
    private var skipAllowed: Boolean = false

    /**
     * Public so the view can write the typed text; onContinueClicked reads its current value.
     */
    val email = MutableStateFlow("")
    private var defaultErrorMessage: String = ""
    private var currentLocaleCountry: String = ""

    private fun onSkipClicked() {
        // Continue uses the same debounce key, so skip and continue share one click throttle.
        if (!ClickDebouncer.isClickAllowed("CaptureEmailFragment")) {
            return
        }

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.EMAIL_CAPTURE_SKIP)
                .setParams(buildEventParams(getCaptureEmailScreenName()))
                .build()
        )

        // Runs in viewModelScope, so the dispatch is cancelled if the view model is cleared first.
        viewModelScope.launch {
            dispatchCommand(CaptureEmailCommand.LoadNextOnboardingState)
        }
    }

    private fun onContinueClicked() {
        // Read before the debounce check; this local shadows the flow property for the rest of the
        // method.
        val email = email.value

        if (!ClickDebouncer.isClickAllowed("CaptureEmailFragment")) {
            return
        }

        // This Failure carries a string resource id instead of the server or default text.
        if (!isValidEmail(email)) {
            updateState(
                CaptureEmailState.Failure(
                    R.string.capture_email_invalid,
                    isNewUser,
                    skipAllowed
                )
            )
            return
        }

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.EMAIL_CAPTURE_CONTINUE)
                .setParams(buildEventParams(getCaptureEmailScreenName()))
                .build()
        )

        // Sending reuses defaultSubtext so the screen keeps its text while the request is in
        // flight.
        updateState(
            CaptureEmailState.Sending(
                defaultSubtext,
                isNewUser,
                skipAllowed
            )
        )

        viewModelScope.launch {
            val result = userRepo.updateUserEmail(email)
            if (result.isSuccess) {
                publishSuccess()
            } else {
                // Takes the first parsed error, and falls back to defaultErrorMessage when parsing
                // throws, returns null or yields no errors.
                val errorMessage = try {
                    val response = emailResponseAdapter.fromJson(result.message)
                    response?.errors?.firstOrNull() ?: defaultErrorMessage
                } catch (e: Exception) {
                    defaultErrorMessage
                }

                showError(errorMessage)
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && email.contains("@") && email.contains(".")
    }

    private fun showError(error: String) {
        Logger.error(error)
        updateState(
            CaptureEmailState.Failure(error, isNewUser, skipAllowed)
        )
    }

    /**
     * On success the alert dialog's screen name is logged as a screen view.
     */
    private fun publishSuccess() {
        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.SCREEN_VIEWED)
                .setParams(buildEventParams(getAlertDialogScreenName()))
                .build()
        )

        updateState(CaptureEmailState.Success(defaultSubtext, isNewUser, skipAllowed))
    }

    private fun updateEmailConsent(hasConsent: Boolean) {
        val analyticsEvent = if (hasConsent) {
            AnalyticsEvent.MARKETING_SELECTION_AGREE
        } else {
            AnalyticsEvent.MARKETING_SELECTION_DISAGREE
        }

        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(analyticsEvent)
                .setParams(buildEventParams(getAlertDialogScreenName()))
                .build()
        )

        // Runs on the manager's IO scope instead of viewModelScope; the result is not checked and
        // no state is updated.
        scopeManager.io.launch {
            userRepo.updateUserEmailConsent(hasConsent, PROMOTIONS_ID)
        }
    }

    private fun buildEventParams(screenId: String): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // Constants.prefsUserId is read each time an event is built.
            put(AnalyticsKeys.USER_ID, Constants.prefsUserId)
            put(AnalyticsKeys.SCREEN_ID, screenId)
        }
    }

    fun getAlertDialogScreenName(): String {
        // Reads the flag from the current state, so it reports an existing member until initialize
        // has pushed a new-user state.
        return if (state.value.isNewUser) {
            "NewMemberEmailAlertDialogFragment"
        } else {
            "ExistingMemberEmailAlertDialogFragment"
        }
    }

    fun getCaptureEmailScreenName(): String {
        return if (state.value.isNewUser) {
            "NewMemberCaptureEmailFragment"
        } else {
            "ExistingMemberCaptureEmailFragment"
        }
    }

    fun initialize(
        isNewUser: Boolean,
        forceEmailCapture: Boolean,
        defaultSubText: String,
        defaultErrorMessage: String,
        currentLocale: String,
        currentTime: Long
    ) {
        // Each call records the given time as the last time email recovery was seen.
        prefs.emailRecoveryLastSeen = currentTime
        this.defaultSubtext = defaultSubText
        this.defaultErrorMessage = defaultErrorMessage
        this.currentLocaleCountry = currentLocale
        this.isNewUser = isNewUser
        // Only an existing user who is not forced may skip: a new user gets false, an existing
        // user with forced capture gets false, and an existing user without it gets true.
        this.skipAllowed = !forceEmailCapture && !isNewUser
        updateState(CaptureEmailState.Default(defaultSubText, isNewUser, skipAllowed))
    }

    companion object {
        /**
         * Passed with the consent flag to updateUserEmailConsent.
         */
        private const val PROMOTIONS_ID = 6
    }
}
