/*
 * Drives an interstitial that offers Drameren mode. It builds its first state from saved
 * arguments, then loads on-screen copy chosen from the user's gender and entry point. It also
 * turns UI actions into exit commands. ScreenShown checks eligibility and either exits at once or
 * logs a display event. EnableClicked reads eligibility from the repository, maps it to a hub
 * status and, when eligible, tries to opt in. Dismiss and back record a suppression timestamp
 * before leaving, and isSubmitting keeps overlapping enable taps from starting a second request.
 */
package com.aa.swipe.v3.drameren.presentation.viewmodel

import analytics.events.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.drameren.DramerenExitAction
import app.drameren.DramerenInterstitialAction
import app.drameren.DramerenModeInterstitialState
import drameren.DramerenEntryPoint
import drameren.DramerenHubStatus
import com.app.swipe.main.GenderStore
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.drameren.domain.usecases.DramerenInterstitialCopyFactory
import com.aa.swipe.v3.drameren.domain.usecases.EnableDramerenUseCase
import com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubStatusUseCase
import com.aa.swipe.v3.drameren.domain.usecases.RecordDramerenTimestampUseCase
import com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch

/**
 * The initial state is built from the SavedStateHandle before the init block runs, so
 * state.value.entryPoint is already set when the copy is chosen.
 */
internal class DramerenInterstitialViewModel(
    savedStateHandle: SavedStateHandle,
    private val dramerenModeRepository: DramerenModeRepository,
    private val getDramerenHubStatusUseCase: GetDramerenHubStatusUseCase,
    private val shouldShowDramerenModeInterstitialUseCase: ShouldShowDramerenEntryUseCase,
    private val optInToDramerenModeUseCase: EnableDramerenUseCase,
    private val recordDramerenModeSuppressionUseCase: RecordDramerenTimestampUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val getDramerenModeInterstitialCopyUseCase: DramerenInterstitialCopyFactory,
    private val affinityProfileRepo: AffinityProfileRepo,
) : BaseViewModel<DramerenModeInterstitialState, GlobalExternalStateChangeRouter>(
        router = GlobalExternalStateChangeRouter,
        initialState = createInitialState(savedStateHandle),
    ) {

    init {
        // Copy is selected from the user's gender AND the entry point.
        // The loading state stays set until the fetch completes.
        viewModelScope.launch {
            // If the response carries no data, gender falls back to Gender.UNDEFINED, so copy is
            // still chosen and loading still ends.
            val userFetch: ApiResponse<User> = affinityProfileRepo.fetchSelfUser()
            val gender = userFetch.data?.gender ?: Gender.UNDEFINED
            // Only a known gender is written to GenderStore, so a response without a gender leaves
            // any stored value untouched.
            if (gender != Gender.UNDEFINED) {
                GenderStore.setGender(gender)
            }

            val interstitialCopy =
                getDramerenModeInterstitialCopyUseCase.copyFor(
                    gender = gender,
                    entryPoint = state.value.entryPoint,
                )

            // Only isLoading and the copy fields change; copy() keeps entryPoint and isSubmitting
            // as they are at this moment.
            setState(
                state.value.copy(
                    isLoading = false,
                    benefitItems = interstitialCopy.benefitItems,
                    headlineText = interstitialCopy.headlineText,
                    bodyText = interstitialCopy.bodyText,
                    disclaimerText = interstitialCopy.disclaimerText,
                    primaryCtaText = interstitialCopy.primaryCtaText,
                    dramerenImageRes = interstitialCopy.dramerenImageRes,
                ),
            )
        }
    }

    /**
     * Sends one event named after the enum constant; params are attached only when customData is
     * non-null, so callers that pass nothing send a bare event.
     */
    private fun trackEvent(
        eventType: AnalyticsEvent,
        customData: Map<String, String>? = null,
    ) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .apply {
                    customData?.let { setParams(it) }
                }.build(),
        )
    }

    /**
     * Actions not matched here reach the empty else branch and are ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is DramerenInterstitialAction.ScreenShown -> {
                showInterstitialIfEligible(
                    entryPoint = action.entryPoint,
                    dramerenInterstitialCrmEntryPointOverride = action.dramerenInterstitialCrmEntryPointOverride,
                )
            }

            is DramerenInterstitialAction.EnableClicked -> {
                onEnableTapped()
            }

            is DramerenInterstitialAction.DismissClicked, is DramerenInterstitialAction.BackPressed -> {
                // Dismiss and back share one exit path, but only an explicit dismiss logs the
                // decline event; both record the suppression timestamp.
                if (action is DramerenInterstitialAction.DismissClicked) {
                    trackEvent(AnalyticsEvent.DRAMEREN_MODE_DECLINE_TAPPED)
                }
                recordSuppressionAndDismiss()
            }

            else -> {}
        }
    }

    private suspend fun showInterstitialIfEligible(
        entryPoint: DramerenEntryPoint,
        dramerenInterstitialCrmEntryPointOverride: String?,
    ) {
        // An ineligible entry point sends the user straight back, and no display event is logged.
        val isDramerenInterstitialEligible = shouldShowDramerenModeInterstitialUseCase.shouldShowDramerenEntry(entryPoint)
        if (!isDramerenInterstitialEligible) {
            sendCommand(DramerenExitAction.ReturnToPreviousFlow)
        } else {
            // A non-null CRM override replaces the entry point's own analytics value in the event;
            // with a null override, the entry point's analyticsValue is sent.
            trackEvent(
                AnalyticsEvent.DRAMEREN_MODE_INTERSTITIAL_DISPLAYED,
                buildEventData(
                    "entryPoint" to (dramerenInterstitialCrmEntryPointOverride ?: entryPoint.analyticsValue),
                ),
            )
        }
    }

    /**
     * The timestamp is recorded before the exit command is sent.
     */
    private suspend fun recordSuppressionAndDismiss() {
        recordDramerenModeSuppressionUseCase.recordCurrentTimestamp()
        sendCommand(DramerenExitAction.ReturnToPreviousFlow)
    }

    private suspend fun onEnableTapped() {
        // The tap is logged before the isSubmitting check, so repeated taps during a submission
        // are each tracked but start no second request.
        trackEvent(AnalyticsEvent.DRAMEREN_MODE_ENABLE_TAPPED)
        if (state.value.isSubmitting) return

        // isSubmitting is set before the suspending eligibility call and cleared only after the
        // status branch has produced its exit action.
        setState(state.value.copy(isSubmitting = true))
        val eligibility = dramerenModeRepository.getEligibility()
        // NotEligible records a suppression timestamp and returns to the hub, Eligible attempts
        // the opt-in, and Active skips opt-in and continues to the main app.
        val action = when (getDramerenHubStatusUseCase(eligibility)) {
            is DramerenHubStatus.NotEligible -> {
                recordDramerenModeSuppressionUseCase.recordCurrentTimestamp()
                DramerenExitAction.ReturnToDramerenHub
            }

            is DramerenHubStatus.Eligible -> optInToDramerenMode()

            is DramerenHubStatus.Active -> DramerenExitAction.ContinueToMainApp
        }
        // Submitting is cleared before the exit command goes out.
        setState(state.value.copy(isSubmitting = false))
        sendCommand(action)
    }

    private suspend fun optInToDramerenMode(): DramerenExitAction =
        when (optInToDramerenModeUseCase.enableDrameren()) {
            // Any result other than true counts as a failure: the failure is logged and the user
            // returns to the hub.
            true -> optInSucceeded()
            else -> {
                trackEvent(AnalyticsEvent.DRAMEREN_MODE_OPT_IN_FAILURE)
                DramerenExitAction.ReturnToDramerenHub
            }
        }

    private suspend fun optInSucceeded(): DramerenExitAction {
        // The opted-in flag is stored before the success event is logged and the route is chosen.
        dramerenModeRepository.setOptedIn(optedIn = true)
        trackEvent(
            AnalyticsEvent.DRAMEREN_MODE_OPT_IN_SUCCESS,
            buildEventData("optInFrom" to "dramerenInterstitial"),
        )
        // After a successful opt-in, ReEnrollment goes back to the hub; every other entry point
        // continues to the main app.
        return if (state.value.entryPoint == DramerenEntryPoint.ReEnrollment) {
            DramerenExitAction.ReturnToDramerenHub
        } else {
            DramerenExitAction.ContinueToMainApp
        }
    }

    /**
     * Helper method to build event data maps for tracking.
     *
     * @param params Variable number of key-value pairs to include in the event data
     * @return Map<String, String> containing the provided key-value pairs
     */
    private fun buildEventData(vararg params: Pair<String, String>): Map<String, String> = mapOf(*params)

    companion object {
        const val EXTRA_DRAMEREN_INTERSTITIAL_CRM_ENTRY_POINT_OVERRIDE = "extra_drameren_interstitial_crm_entry_point_override"

        // createInitialState reads this key from the SavedStateHandle.
        const val EXTRA_ENTRY_POINT = "extra_entry_point"

        const val INTERSTITIAL_TYPE = "interstitialType"

        // A missing entry-point argument defaults to NewUser, and isLoading starts true until the
        // init block's fetch sets it false.
        private fun createInitialState(savedStateHandle: SavedStateHandle): DramerenModeInterstitialState {
            val entryPoint: DramerenEntryPoint =
                savedStateHandle[EXTRA_ENTRY_POINT] ?: DramerenEntryPoint.NewUser
            return DramerenModeInterstitialState(
                entryPoint = entryPoint,
                isLoading = true,
            )
        }
    }
}
