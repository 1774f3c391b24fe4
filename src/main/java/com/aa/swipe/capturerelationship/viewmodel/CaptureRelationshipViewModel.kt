/*
 * Drives the relationship-status step of onboarding: it loads the selectable options, records
 * which one is checked, saves it, and reports when the step is over. loadRelationshipOptions must
 * run first, because it fills the list that onRelationshipOptionChecked searches. Each state
 * carries a flag recomputed from a feature flag, a stored preference and app behaviour, so it
 * reflects their values when it is emitted. Success ends the step both after saving and whenever
 * options cannot be loaded.
 */
package com.aa.swipe.capturerelationship.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturerelationship.model.CaptureRelationshipAction
import com.aa.swipe.capturerelationship.model.CaptureRelationshipCommand
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch
import settings.ProfileSettingLogger

class CaptureRelationshipViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val attributesUseCase: ProfileAttributesUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureRelationshipState>(
        CaptureRelationshipState.Loading(
            FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureRelationshipTextUpdates,
        ),
    ) {
    /**
     * Filled only by loadRelationshipOptions; it stays empty until then, so a check made before
     * loading finds nothing.
     */
    private var relationshipStatusOptions: List<ProfileSettingOption> = emptyList()
    private var selectedRelationshipOption: ProfileSettingOption? = null
    /**
     * Read once at construction; later changes to app behaviour don't reach isSkipButtonVisible.
     */
    private val skipButtonVisible: Boolean = AppBehaviorAccessor.appBehavior.showSkipOnCaptureRelationshipState

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureRelationshipAction.ContinueTapped -> onContinueTapped()
            is CaptureRelationshipAction.SkipTapped -> onSkipTapped()
            is CaptureRelationshipAction.RelationshipOptionChecked -> onRelationshipOptionChecked(action.value)
        }
    }

    /**
     * The same three-part test as the initial Loading state, and all three parts must be true.
     */
    private fun checkOnboardingEnabled(): Boolean = FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureRelationshipTextUpdates

    fun onContinueTapped() {
        // With no selection, or a selected option whose value is null, the tap does nothing and no
        // state is emitted.
        selectedRelationshipOption?.value?.let { selectedValue ->
            viewModelScope.launch {
                updateState(CaptureRelationshipState.SavingRelationshipStatus(checkOnboardingEnabled()))

                val settingSelectionDTO = ProfileSettingSelectionDTO(value = selectedValue)
                val settingDTO =
                    ProfileSettingDTO(
                        id = 413,
                        responses = listOf(settingSelectionDTO),
                    )
                // Success is emitted only after cacheAndFlush returns, and before refreshProfile,
                // so the step can advance without waiting for the refresh.
                attributesUseCase.cacheAndFlush(settingDTO)
                updateState(CaptureRelationshipState.Success(checkOnboardingEnabled()))
                profileRepo.refreshProfile()
            }
        }
    }

    fun onRelationshipOptionChecked(value: Int) {
        // A value that is not in the loaded list clears the selection and emits nothing, which
        // leaves the previous state in place.
        selectedRelationshipOption =
            relationshipStatusOptions.firstOrNull { option ->
                option.value == value
            }
        selectedRelationshipOption?.let {
            // The first argument is false right after loading and becomes true once a known option
            // is checked.
            updateState(CaptureRelationshipState.RelationshipOptionsLoaded(true, checkOnboardingEnabled()))
        }
    }

    fun onSkipTapped() {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("RELATIONSHIP_STATUS_CAPTURE_SKIP")
                .build(),
        )
        // The skip event is tracked before the Skip state, which the fragment handles exactly like
        // Success.
        updateState(CaptureRelationshipState.Skip(checkOnboardingEnabled()))
    }

    fun loadRelationshipOptions() {
        viewModelScope.launch {
            // Ids 413 and 414 are both requested, but only the first filter of the first category
            // is read below.
            val response = profileRepo.fetchProfileSettingsByIdList(listOf(413, 414))
            if (response.isSuccessful && response.data != null) {
                val profileSetting = response.data
                val profileAttributes = profileSetting?.profileSettingCategories?.getOrNull(0)?.userProfileFilters?.getOrNull(0)
                profileAttributes?.let { profileAttribute ->
                    ProfileSettingLogger.log(profileAttribute)
                }
                val options =
                    profileAttributes?.options ?: run {
                        updateState(CaptureRelationshipState.Success(checkOnboardingEnabled()))
                        return@launch
                    }

                relationshipStatusOptions = options
                // The command is dispatched before the state; for example, three options produce
                // three buttons and a loaded state whose first argument is false.
                dispatchCommand(CaptureRelationshipCommand.DisplayRelationshipOptions(relationshipStatusOptions))
                updateState(CaptureRelationshipState.RelationshipOptionsLoaded(false, checkOnboardingEnabled()))
            } else {
                // A failed or empty response also yields Success, so a load error passes over this
                // step instead of stopping onboarding.
                updateState(CaptureRelationshipState.Success(checkOnboardingEnabled()))
            }
        }
    }

    fun isSkipButtonVisible(): Boolean = skipButtonVisible
}
