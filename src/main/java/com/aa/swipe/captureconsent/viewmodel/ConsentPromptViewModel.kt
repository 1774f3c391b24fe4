/*
 * Drives the onboarding consent prompt: it starts loaded, refreshes whether reject-all is offered,
 * then turns the three button actions into state updates and one-shot commands. Accept-all and
 * reject-all both show Loading, then either advance onboarding or show an error dialog and return
 * to ConsentLoaded. Every state built carries the current showRejectAll value forward and
 * recomputes the two text-update flags.
 */
package com.aa.swipe.captureconsent.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.captureconsent.model.ConsentPromptAction
import com.aa.swipe.captureconsent.model.ConsentPromptCommand
import com.aa.swipe.captureconsent.model.ConsentPromptState
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.consent.usecase.ConsentClearUseCase
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.elvodex.network.id.SessionStore
import com.app.swipe.main.AppPreferences
import com.elvodex.util.AnalyticsTracker
import analytics.events.AnalyticsEvent
import app.consent.ConsentDtoMapper
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch

/**
 * The initial state is built before any member exists, so the flag checks are written out inline,
 * matching isAcceptAllEnabled and isPersonalizeEnabled; showRejectAll keeps its default until init
 * finishes loading.
 */
class ConsentPromptViewModel(
    private val consentSettingsRepo: ConsentRepository,
    private val saveConsentUseCase: SaveConsentUseCase,
    private val refuseAllConsentsUseCase: ConsentClearUseCase,
    private val userIdProvider: SessionStore,
    private val appConfiguration: AppPreferences,
) : MviViewModel<ConsentPromptState>(
    initialState =
        ConsentPromptState.ConsentLoaded(
            onboardingFontSizeUpdatesEnabled =
                FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                    appConfiguration.onboardingTextUpdatesEnabled.value &&
                    AppBehaviorAccessor.appBehavior.onboardingCmpTextSizeUpdates,
            onboardingFontCaseUpdatesEnabled =
                FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                    appConfiguration.onboardingTextUpdatesEnabled.value &&
                    AppBehaviorAccessor.appBehavior.onboardingCmpTextCaseUpdates,
        ),
) {
    /**
     * Label sent with every analytics event from this prompt.
     */
    private val origin = "ConsentRegistrationPrompt"

    init {
        // Loads the stored consent result without categories; a null result makes the null-safe
        // comparison with true fail, so reject-all stays hidden.
        viewModelScope.launch {
            val consentresult = consentSettingsRepo.loadConsentResult(fetchCategories = false)
            val rejectAllEnabled =
                consentresult?.showRejectAll == true &&
                    FeatureFlags.OnboardingCMPRejectAllEnabled.isEnabled()
            // Replaces the initial state, so reject-all appears only when both the loaded result
            // and the feature flag allow it.
            updateState(
                ConsentPromptState.ConsentLoaded(
                    onboardingFontSizeUpdatesEnabled = isAcceptAllEnabled(),
                    onboardingFontCaseUpdatesEnabled = isPersonalizeEnabled(),
                    showRejectAll = rejectAllEnabled,
                ),
            )
        }
    }

    /**
     * Any action other than these three matches no branch and is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConsentPromptAction.AcceptAllCtaSelected -> acceptAll()
            is ConsentPromptAction.PersonalizeCtaSelected -> personalize()
            is ConsentPromptAction.RejectAllCtaSelected -> rejectAll()
        }
    }

    /**
     * Loads the result with consent values and maps it to the DTO that SaveConsentUseCase submits;
     * a null repository result returns null, which acceptAll treats as failure.
     */
    private suspend fun fetchSaveConsentList(): SaveConsentListDto? {
        val consentresult = consentSettingsRepo.loadConsentResultWithConsent(true)
        return consentresult?.let { with(ConsentDtoMapper) { it.toDto() } }
    }

    /**
     * All three checks must hold: flag on and preference on, but app behavior off, gives false.
     */
    private fun isPersonalizeEnabled(): Boolean =
        FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingCmpTextCaseUpdates

    private fun isAcceptAllEnabled(): Boolean =
        FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingCmpTextSizeUpdates

    /**
     * The tap is tracked before saving, so it is recorded even when the save later fails.
     */
    private suspend fun acceptAll() {
        val userId = userIdProvider.getUserId()
        AnalyticsTracker.sendEventForUser(origin, AnalyticsEvent.CMP_ACCEPT_CTA, userId)

        // Loading keeps the current showRejectAll so the button row stays the same while waiting.
        updateState(
            ConsentPromptState.Loading(
                onboardingFontSizeUpdatesEnabled = isAcceptAllEnabled(),
                onboardingFontCaseUpdatesEnabled = isPersonalizeEnabled(),
                showRejectAll = state.value.showRejectAll,
            ),
        )
        val response = fetchSaveConsentList()
        if (response != null) {
            // Caching is switched on before submitting, so this submission's results are cached.
            saveConsentUseCase.setCacheResults(true)
            saveConsentUseCase.submitValue(response)
            dispatchCommand(ConsentPromptCommand.LoadNextOnboardingState)
        } else {
            // After the error dialog the prompt returns to ConsentLoaded so the user can choose
            // again.
            dispatchCommand(ConsentPromptCommand.ShowErrorDialog)
            updateState(
                ConsentPromptState.ConsentLoaded(
                    onboardingFontSizeUpdatesEnabled = isAcceptAllEnabled(),
                    onboardingFontCaseUpdatesEnabled = isPersonalizeEnabled(),
                    showRejectAll = state.value.showRejectAll,
                ),
            )
        }
    }

    /**
     * No state change or network call; the command hands the choice screen to the view.
     */
    private suspend fun personalize() {
        val userId = userIdProvider.getUserId()
        AnalyticsTracker.sendEventForUser(origin, AnalyticsEvent.CMP_PERSONALIZE_CTA, userId)
        dispatchCommand(ConsentPromptCommand.PersonalizeChoices)
    }

    private suspend fun rejectAll() {
        updateState(
            ConsentPromptState.Loading(
                onboardingFontSizeUpdatesEnabled = isAcceptAllEnabled(),
                onboardingFontCaseUpdatesEnabled = isPersonalizeEnabled(),
                showRejectAll = state.value.showRejectAll,
            ),
        )
        val result = refuseAllConsentsUseCase.revokeConsent()
        if (result) {
            val userId = userIdProvider.getUserId()
            // Unlike acceptAll, this event is sent only after revocation succeeds.
            AnalyticsTracker.sendEventForUser(origin, AnalyticsEvent.CMP_REJECT_ALL_CTA, userId)
            dispatchCommand(ConsentPromptCommand.LoadNextOnboardingState)
        } else {
            // Failure mirrors acceptAll: error dialog, then ConsentLoaded with showRejectAll kept.
            dispatchCommand(ConsentPromptCommand.ShowErrorDialog)
            updateState(
                ConsentPromptState.ConsentLoaded(
                    onboardingFontSizeUpdatesEnabled = isAcceptAllEnabled(),
                    onboardingFontCaseUpdatesEnabled = isPersonalizeEnabled(),
                    showRejectAll = state.value.showRejectAll,
                ),
            )
        }
    }
}
