/*
 * Drives a single-choice profile setting screen through MVI. handleAction routes each view action.
 * Loading fetches setting 1795 and turns its options into a Loaded state, a tap records the chosen
 * option, and Continue or Skip saves a selection for that same setting id. The fields
 * selectedOption, showSkip and options are state shared across these paths. loadOptions fills
 * options and showSkip, selectOption looks up ids in options, and handleContinueTapped reads
 * selectedOption, so Init must finish before a tap can match an option. Each path tracks an
 * analytics event, and each save is followed by clearing the repo cache.
 */
package com.aa.swipe.capturecompatibility.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventBuilder
import app.compat.options.CompatibilityOption
import app.coroutine.scope.CoroutineScopeProvider
import settings.ProfileSettingLogger
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityAction
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityCommand
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.launch

/**
 * Capture Compatibility ViewModel using MVI.
 *
 * Handles compatibility option selection, API calls, and analytics tracking.
 */
class CaptureCompatibilityViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val profileAttributesUseCase: ProfileAttributesUseCase,
    private val profileRepo: ProfileRepo,
    private val scopeManager: CoroutineScopeProvider,
    private val prefs: AppPreferences,
) : MviViewModel<CaptureCompatibilityState>(CaptureCompatibilityState.Loading) {

    companion object {
        /**
         * Sent as the option id when the user skips, in place of a chosen option's value.
         */
        const val SHARED_CHRISTIAN_FAITH_SKIP_VALUE = 5252
    }

    /**
     * Null until a tap matches an id in options; Continue returns early while it is null.
     */
    private var selectedOption: CompatibilityOption? = null
    /**
     * Computed once per load and copied unchanged into every Loaded state, including those built
     * by selectOption.
     */
    private var showSkip: Boolean = false
    private var options: List<CompatibilityOption> = emptyList()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureCompatibilityAction.OptionSelected -> selectOption(action.selectedId)
            is CaptureCompatibilityAction.ContinueTapped -> handleContinueTapped()
            is CaptureCompatibilityAction.SkipButtonSelected -> handleSkipTapped()
            is CaptureCompatibilityAction.Init -> loadOptions()
        }
    }

    /**
     * Load compatibility options from the API.
     */
    fun loadOptions() {
        viewModelScope.launch(scopeManager.ioContext) {
            eventTrackingManager.track(
                AnalyticsEventBuilder().eventName("CAPTURE_COMPATIBILITY_DISPLAYED").build(),
            )

            // Skip is offered only when both preference checks return false.
            val shouldShowSkip = !prefs.isSearchDistanceTimeStampActive() && !prefs.isNewUserOnBoarding()
            showSkip = shouldShowSkip

            val response = profileRepo.fetchProfileSettingsByIdList(listOf(1795))
            // A failed response or an empty category list yields null, which still ends in a
            // Loaded state with no options rather than an error state.
            val setting = if (response.isSuccessful && !response.body()?.profileSettingCategories.isNullOrEmpty()) {
                response.body()?.profileSettingCategories?.get(0)?.userProfileAttributes?.firstOrNull()
            } else {
                null
            }

            if (setting != null) {
                ProfileSettingLogger.log(setting)

                // Missing fields get fallbacks: an option with a null id at index 2 gets id 2, a
                // null value becomes 0 and a null name becomes an empty string.
                options = setting.options.mapIndexed { index, option ->
                    CompatibilityOption(
                        id = option.id ?: index,
                        value = option.value ?: 0,
                        name = option.name ?: "",
                        headline = option.headline,
                    )
                }

                // The selection passed here is the option's id, as selectOption also passes the
                // id.
                updateState(CaptureCompatibilityState.Loaded(options, selectedOption?.id, showSkip))
            } else {
                // selectedOption is kept across reloads, so a prior selection still appears in
                // this empty Loaded state.
                updateState(CaptureCompatibilityState.Loaded(emptyList(), selectedOption?.id, showSkip))
            }
        }
    }

    /**
     * Handle Continue button tap - save selection and send to API.
     */
    suspend fun handleContinueTapped() {
        val selected = selectedOption ?: return

        eventTrackingManager.track(
            AnalyticsEventBuilder().eventName("CAPTURE_COMPATIBILITY_CONTINUED_TAPPED").build(),
        )

        // The saved option id is the option's value, not its id; for an option with id 7 and value
        // 30, 30 is sent.
        val profileSetting = ProfileSettingDTO(
            profileSettingId = 1795,
            selections = listOf(
                ProfileSettingSelectionDTO(
                    profileSettingOptionId = selected.value,
                ),
            ),
        )
        profileAttributesUseCase.saveProfileSetting(profileSetting)
        // The cache is cleared only after the save call returns, and the command is dispatched
        // after both.
        profileRepo.clearCache()

        dispatchCommand(CaptureCompatibilityCommand.ContinueTapped)
    }

    /**
     * Handle Skip button tap - dispatch the skip command and save the skip value.
     */
    suspend fun handleSkipTapped() {
        // Unlike Continue, the command goes out before the event is tracked and the skip value is
        // saved.
        dispatchCommand(CaptureCompatibilityCommand.SkipCompatibility)

        eventTrackingManager.track(
            AnalyticsEventBuilder().eventName("CAPTURE_COMPATIBILITY_SKIP_TAPPED").build(),
        )

        val profileSetting = ProfileSettingDTO(
            profileSettingId = 1795,
            selections = listOf(
                ProfileSettingSelectionDTO(
                    profileSettingOptionId = SHARED_CHRISTIAN_FAITH_SKIP_VALUE,
                ),
            ),
        )
        profileAttributesUseCase.saveProfileSetting(profileSetting)
        profileRepo.clearCache()
    }

    /**
     * Handle option selection.
     */
    fun selectOption(selectedId: Int) {
        // If no option has this id, selectedOption becomes null while the new state still carries
        // selectedId as the selection.
        selectedOption = options.find { it.id == selectedId }
        updateState(CaptureCompatibilityState.Loaded(options, selectedId, showSkip))
    }
}
