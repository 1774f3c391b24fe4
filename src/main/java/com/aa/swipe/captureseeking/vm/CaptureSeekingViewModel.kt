/*
 * Holds the seeking-gender state for the onboarding screen and turns user actions into new states.
 * The starting Default state captures the feature-flag and preference checks once, at
 * construction. Every later state reruns those checks through the getters, so it reflects values
 * current at that time. GenderSelected actions and setInitialGender both emit GenderSelected
 * states. ContinueCtaSelected passes the chosen gender to the registration use case and emits
 * Success. If the social-repositioning flag is on, it also saves the gender to the profile on the
 * IO scope without delaying that Success.
 */
package com.aa.swipe.captureseeking.vm

import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.elvodex.util.GenderDefaults
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import logging.Logger
import attribute.value.SettingKey

class CaptureSeekingViewModel(
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val profileRepo: AffinityProfileRepo,
    private val coroutineScopeManager: CoroutineScopeProvider,
    private val userSettingsManager: UserSettingsManager,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureSeekingState>(
    CaptureSeekingState.Default(
        isSensitiveDataEnabled = FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value,
        isOnboardingTextEnabled = FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingCaptureSeekingTextUpdates
    )
) {
    /**
     * Recomputed on every access, so states built after construction use current flag and
     * preference values rather than those captured in the initial Default state.
     */
    private val isOnboardingTextEnabled: Boolean
        get() = FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingCaptureSeekingTextUpdates

    /**
     * Like the getter above, this repeats the condition used for the Default state but is
     * evaluated anew each time a state is built.
     */
    private val isSensitiveDataEnabled: Boolean
        get() = FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureSeekingAction.GenderSelected -> {
                updateState(
                    CaptureSeekingState.GenderSelected(
                        action.gender,
                        isSensitiveDataEnabled = isSensitiveDataEnabled,
                        isOnboardingTextEnabled = isOnboardingTextEnabled
                    )
                )
            }
            CaptureSeekingAction.ContinueCtaSelected -> {
                // selectedSeekGender comes from the current state, which is the last
                // GenderSelected state or, if none was emitted, the initial one.
                with(state.value) {
                    accountRegistrationUseCase.updateRegistrationDetails(
                        seekingGender = selectedSeekGender
                    )
                }
                // The fragment reacts to Success by asking the create-user flow for its next step.
                updateState(
                    CaptureSeekingState.Success(
                        (state.value).selectedSeekGender,
                        isSensitiveDataEnabled = isSensitiveDataEnabled,
                        isOnboardingTextEnabled = isOnboardingTextEnabled
                    )
                )
                // The profile save is launched only after Success is emitted and runs on the IO
                // scope, so the next step does not wait on the network; state.value is now Success
                // and carries the same gender.
                if (FeatureFlags.SocialRepositioningEnabled.isEnabled()) {
                    saveSeekGenderToProfile(state.value.selectedSeekGender)
                }
            }
        }
    }

    /**
     * With social repositioning on, the passed value is ignored and the state is left unchanged;
     * otherwise a value that Gender.fromValue maps to UNDEFINED is replaced by
     * GenderDefaults.defaultSeekGender(null).
     */
    fun setInitialGender(genderInt: Int?) {
        if (FeatureFlags.SocialRepositioningEnabled.isEnabled()) {
            return
        }
        val gender = Gender.fromValue(genderInt)
        val defaultGender = if (gender == Gender.UNDEFINED) {
            GenderDefaults.defaultSeekGender(null)
        } else {
            gender
        }
        updateState(
            CaptureSeekingState.GenderSelected(
                defaultGender,
                isSensitiveDataEnabled = isSensitiveDataEnabled,
                isOnboardingTextEnabled = isOnboardingTextEnabled
            )
        )
    }

    fun saveSeekGenderToProfile(gender: Gender?) {
        // Sends one setting entry whose single response carries gender?.value, which is null when
        // gender is null.
        coroutineScopeManager.ioScope.launch {
            // Update profile with selected gender preference value
            val filters = listOf(
                ProfileSettingDTO(
                    id = -1003,
                    isDealbreak = false,
                    responses = listOf(
                        ProfileSettingSelectionDTO(
                            value = gender?.value
                        )
                    )
                )
            )

            val response = profileRepo.updateDatingPreferences(
                filters
            )
            // A failed update is only logged: no retry follows and the screen state is not
            // changed.
            if (response.isSuccessful) {
                Logger.debug("SwipeApplication", "Successfully updated profile filters.")
            } else {
                val error = Exception("Profile filters failed to update.")
                Logger.error("SwipeApplication", error, error.message ?: "")
            }
            // Marked as answered whether or not the update succeeded
            userSettingsManager.saveSetting(SettingKey.AlreadyAnswerOnboardingSeekGender.key, true)

            // Refreshes the profile after the setting is written, whatever the update's result.
            profileRepo.refreshProfile()
        }
    }

    /**
     * Whether the "both" option is offered for the seeking gender.
     */
    val displaySeekingGenderBothOption: Boolean =
        AppBehaviorAccessor.appBehavior.isBothGendersEnabled()
}
