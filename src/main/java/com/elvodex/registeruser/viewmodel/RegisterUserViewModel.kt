/*
 * Runs account registration as an ordered chain of four suspend steps in the view model scope and
 * publishes Registering, Error and Success states. startRegistration stores the
 * location-permission flag and starts at step 0. retryRegistration resumes after
 * lastCompletedStepIndex, which advances only when a step returns normally. Any exception from a
 * step stops the chain and emits Error. The onboarding-text flag is re-evaluated from the same
 * three sources each time a state is emitted.
 */
package com.elvodex.registeruser.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.model.RegisterUserAction
import com.aa.swipe.registeruser.model.RegisterUserState
import com.aa.swipe.registeruser.usecase.EmailOptInUseCase
import com.aa.swipe.registeruser.usecase.OccupationEssayUseCase
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterAboutMeEssayUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.app.swipe.main.AppPreferences
import com.elvodex.util.AnalyticsTracker
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import funnel.AnalyticsEventType
import analytics.AnalyticsEventBuilder
import logging.Logger

/**
 * The initial Default state checks the same three conditions as isOnboardingTextEnabled, but only
 * once, at construction.
 */
class RegisterUserViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val configManager: ConfigurationHolder,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val sessionManager: SessionManager,
    private val aboutMeUseCase: RegisterAboutMeEssayUseCase,
    private val occupationUseCase: OccupationEssayUseCase,
    private val emailOptInUseCase: EmailOptInUseCase,
    private val profileAttributeUseCase: ProfileAttributesUseCase,
    private val saveConsentUseCase: SaveConsentUseCase,
) : MviViewModel<RegisterUserState>(
        RegisterUserState.Default(
            FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                appConfiguration.onboardingTextUpdatesEnabled.value &&
                AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled,
        ),
    ) {
    companion object {
        /**
         * In createUser this is matched against the values of cached attribute "256".
         */
        private const val CIS_WOMAN: Int = 1590
    }

    private var isRetrying = false
    private var hasLocationPermissions = false

    /**
     * -1 means no step has finished, so a retry starts at index 0. For example, if
     * sendRegistrationData throws, this stays 0 and a retry resumes at index 1.
     */
    private var lastCompletedStepIndex = -1
    /**
     * List order is execution order, and lastCompletedStepIndex refers to positions in this list.
     */
    private val registrationSteps =
        listOf<suspend () -> Unit>(
            ::createUser,
            ::sendRegistrationData,
            ::autoAgreeLegalConsents,
            ::finalizeRegistration,
        )

    fun retryRegistration() {
        // Ignores a retry while an earlier retry's coroutine is still running. The flag is cleared
        // in the finally block of launchRegistrationSteps.
        if (isRetrying) return
        isRetrying = true
        updateState(RegisterUserState.Registering(isOnboardingTextEnabled))

        // Resume with the step after the last one that completed
        val nextStepIndex = lastCompletedStepIndex+1
        launchRegistrationSteps(nextStepIndex)
    }
    private val isOnboardingTextEnabled: Boolean
        get() {
            return FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                    appConfiguration.onboardingTextUpdatesEnabled.value &&
                    AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled
        }

    fun startRegistration(hasLocationPermissions: Boolean) {
        this.hasLocationPermissions = hasLocationPermissions

        updateState(RegisterUserState.Registering(isOnboardingTextEnabled))
        launchRegistrationSteps(0)
    }

    private fun launchRegistrationSteps(startingAt: Int) = viewModelScope.launch {
        try {
            // A step's index is recorded only after it returns, so a failing step runs again on
            // retry.
            for (index in startingAt until registrationSteps.size) {
                registrationSteps[index]()
                lastCompletedStepIndex = index
            }
        } catch (e: Exception) {
            // Steps run one after another, so lastCompletedStepIndex + 1 is the failing step's
            // index. For example, a throw in autoAgreeLegalConsents logs step 2.
            Logger.error(
                tag,
                e,
                "Registration failed at step ${lastCompletedStepIndex + 1}: ${e.message}"
            )
            updateState(RegisterUserState.Error(isOnboardingTextEnabled))
        } finally {
            // Runs after success as well as failure, so each finished run allows a new retry.
            isRetrying = false
        }
    }

override suspend fun handleAction(action: MviAction) {
    when (action) {
        is RegisterUserAction.Retry -> retryRegistration()
    }
}
    private suspend fun createUser() {
        // Gender and appearance responses are read before registerUser runs. A missing "256" entry
        // or null responses gives an empty list.
        val gender = accountRegistrationUseCase.currentRegistrationDto.gender
        val appearanceResponses =
            profileAttributeUseCase.getCachedValues()["256"]?.responses
                ?.mapNotNull { it.value } ?: emptyList()

        val ok = accountRegistrationUseCase.registerUser()
        // A false result becomes an exception so the chain stops at this step and retry calls
        // registerUser again.
        if (!ok) {
            val msg = "Account registration failed"
            Logger.error(tag, IllegalStateException(msg), "createUser() returned false")
            throw IllegalStateException(msg)
        }

        trackEvent(AnalyticsEvent.NEW_REGISTRATION_COMPLETED)
        AnalyticsTracker.sendFunnelStep(AnalyticsEventType.OnboardingRegistrationComplete)

        // Either condition alone is enough to send the female registration event.
        if (gender == Gender.FEMALE || appearanceResponses.contains(CIS_WOMAN)) {
            trackEvent(AnalyticsEvent.FEMALE_REGISTRATION_COMPLETED)
        }
    }

    private suspend fun sendRegistrationData() {
        // These commits run in this order. If any of them throws, the remaining ones are skipped,
        // and a retry runs all five again because the step index was not advanced.
        aboutMeUseCase.commitCachedValue()
        occupationUseCase.commitCachedValue()
        emailOptInUseCase.commitCachedValue()
        profileAttributeUseCase.flushCachedValues()
        saveConsentUseCase.commitCachedValue()
    }

    private suspend fun autoAgreeLegalConsents() {
        val request =
            LegalConsentsPostRequest(
                configManager.config.featureFlags.appConsentDocumentType,
                AppBehaviorAccessor.appBehavior.appLegalVersion,
            )

        val response = profileRepo.postLegalConsents(request)
        // A failed response is only logged, not thrown, so this step counts as completed and the
        // chain goes on to finalizeRegistration.
        if (response.isSuccessful) {
            Logger.info("RegisterUserFragment", "Successfully updated user's legal consents.")
        } else {
            val exc = Exception("Failed to post user's legal consents.")
            Logger.error("RegisterUserFragment", exc, exc.message.orEmpty())
        }
    }

    private suspend fun finalizeRegistration() {
        // An exception here happens before Success is emitted, so the run ends in Error and a
        // retry resumes at this step.
        profileRepo.refreshProfile()

        if (hasLocationPermissions) {
            trackingComplianceManager.updateLocationTracking(true)
        }

        // Success is emitted before resetConfigurations. Because that call catches every
        // Throwable, its failure is only logged and the state never switches to Error.
        updateState(RegisterUserState.Success(isOnboardingTextEnabled))

        try {
            sessionManager.resetConfigurations()
        } catch (e: Throwable) {
            Logger.error(tag, e, "Post-login config load failed: ${e.message}")
        }
    }

    /**
     * Every event carries sourceOrigin. PublicUserId is added only when the session's userId is
     * not blank.
     */
    private fun trackEvent(type: AnalyticsEvent) {
        val map =
            mutableMapOf(
                "sourceOrigin" to "CreateUserActivity",
            )
        val userId = sessionManager.state.value.userId
        if (userId.isNotBlank()) {
            map += "PublicUserId" to userId
        }

        val event =
            AnalyticsEventBuilder()
                .setName(type.name)
                .setParams(map)
                .build()
        eventTrackingManager.track(event)
    }
}
