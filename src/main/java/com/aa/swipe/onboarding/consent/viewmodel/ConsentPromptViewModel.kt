/*
 * Drives the consent prompt through two LiveData streams: a command for one-off actions (next
 * onboarding step, error dialog, personalize screen) and a screen state (loaded or loading).
 * Accepting logs an analytics event, switches to Loading and calls acceptAll on the repo in
 * viewModelScope. The result of that call picks the next command. Personalizing logs and emits its
 * command straight away. resetCommand puts the command back to Default once the view has acted on
 * one.
 */
package com.aa.swipe.onboarding.consent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.repo.ConsentSettingsRepo
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.onboarding.consent.model.ConsentPromptCommand
import com.aa.swipe.onboarding.consent.model.ConsentPromptState
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEvent

@HiltViewModel
class ConsentPromptViewModel @Inject constructor(
    private val consentSettingsRepo: ConsentSettingsRepo
) : ViewModel() {

    private val origin = "ConsentRegistrationPrompt"

    private val mConsentPromptCommand =
        DefaultMutableLiveData<ConsentPromptCommand>(ConsentPromptCommand.Default())
    val consentPromptCommand: LiveData<ConsentPromptCommand> = mConsentPromptCommand

    private val mConsentPromptState =
        DefaultMutableLiveData<ConsentPromptState>(ConsentPromptState.ConsentLoaded)
    val consentPromptState: LiveData<ConsentPromptState> = mConsentPromptState

    fun onAcceptClicked() {
        AnalyticsUtil.logUserEvent(origin, AnalyticsEvent.CMP_ACCEPT_CTA, Constants.prefsUserId)
        // Set before the coroutine starts, so the view shows progress for the whole acceptAll
        // call.
        mConsentPromptState.setValueOnMain(ConsentPromptState.Loading)
        viewModelScope.launch {
            val result = consentSettingsRepo.acceptAll()
            if (result.isSuccess) {
                // On success the state stays Loading while onboarding moves on.
                mConsentPromptCommand.setValueOnMain(ConsentPromptCommand.LoadNextOnboardingState())
            } else {
                mConsentPromptCommand.setValueOnMain(ConsentPromptCommand.ShowErrorDialog())
                // On failure the state goes back to ConsentLoaded so the prompt's buttons can be
                // used again.
                mConsentPromptState.setValueOnMain(ConsentPromptState.ConsentLoaded)
            }
        }
    }

    fun onPersonalizeClicked() {
        AnalyticsUtil.logUserEvent(origin, AnalyticsEvent.CMP_PERSONALIZE_CTA, Constants.prefsUserId)
        mConsentPromptCommand.setValueOnMain(ConsentPromptCommand.PersonalizeChoices())
    }

    fun resetCommand() {
        mConsentPromptCommand.setValueOnMain(ConsentPromptCommand.Default())
    }
}
