package com.aa.swipe.v3.drameren.presentation.viewmodel

import app.drameren.DramerenHubAction
import app.drameren.DramerenHubNavigation
import app.drameren.DramerenHubUiState
import carousel.mapper.CarouselItemMapper
import drameren.DramerenCriteria
import drameren.DramerenHubEligibility
import drameren.DramerenHubStatus
import drameren.DramerenSourceOrigin
import drameren.analyticsValue
import drameren.tileDisplayTypeAnalyticsValue
import drameren.tileStateAnalyticsValue
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.drameren.domain.usecases.EnableDramerenUseCase
import com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubUseCase
import com.aa.swipe.v3.drameren.domain.usecases.SelfieVerificationCheckUseCase
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import analytics.events.AnalyticsEvent
import kotlinx.collections.immutable.toImmutableList
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import analytics.AnalyticsEventBuilder
import verification.TriggerType

/**
 * ViewModel for the Drameren Hub.
 *
 * @property getDramerenHubEligibilityUseCase Fetches the current Drameren Hub state snapshot.
 * @property optInToDramerenModeUseCase Opts the current user into Drameren Mode.
 * @property shouldRelaunchSelfieVerificationUseCase Determines whether the hub should relaunch the selfie verification flow.
 * @property dramerenCriteriaDomainToUiMapperUseCase Maps domain-layer criterion results into presentable UI models.
 * @property eventTrackingManager Tracks analytics events.
 */
class DramerenHubViewModel(
    private val getDramerenHubEligibilityUseCase: GetDramerenHubUseCase,
    private val optInToDramerenModeUseCase: EnableDramerenUseCase,
    private val shouldRelaunchSelfieVerificationUseCase: SelfieVerificationCheckUseCase,
    private val dramerenCriteriaDomainToUiMapperUseCase: CarouselItemMapper,
    private val eventTrackingManager: EventTrackingManager,
) : BaseViewModel<DramerenHubUiState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = DramerenHubUiState(),
) {
    /**
     * Tracks an analytics event with optional custom data.
     *
     * @param eventType the analytics event to track
     * @param customDataPairs optional map of additional data to include
     */
    private fun trackEvent(
        eventType: AnalyticsEvent,
        customDataPairs: Map<String, String> = emptyMap(),
    ) {
        val builder = AnalyticsEventBuilder().setName(eventType.name)
        // Custom data is attached only when at least one pair is given.
        if (customDataPairs.isNotEmpty()) {
            builder.setParams(customDataPairs)
        }
        eventTrackingManager.track(builder.build())
    }

    /**
     * Processes an incoming [UiAction] and dispatches it to the relevant handler.
     *
     * @param action the user-triggered or system action to handle
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is DramerenHubAction.ScreenShown -> onScreenShown(action.sourceOrigin)
            is DramerenHubAction.CloseClicked,
            is DramerenHubAction.BackPressed,
            -> dismiss()

            is DramerenHubAction.GetDramerenModeClicked -> onGetDramerenModeClicked()
            is DramerenHubAction.CriteriaClicked ->
                onCriteriaClicked(action.criterion)

            is DramerenHubAction.UploadNewPhotoClicked -> onUploadNewPhotoClicked()
            is DramerenHubAction.ReplaceFirstPhotoResultReceived -> onReplaceFirstPhotoResultReceived()
            is DramerenHubAction.RefreshRequested -> refresh(silentRefresh = action.silentRefresh)
        }
    }

    /**
     * Emits a navigation event to complete the tapped missing criterion.
     *
     * @param criterion the eligibility criterion the user tapped
     */
    private suspend fun onCriteriaClicked(criterion: DramerenCriteria) {
        trackEvent(
            AnalyticsEvent.DRAMEREN_MODE_HUB_TILE_MISSING_CRITERIA_CTA_TAPPED,
            mapOf("dramerenHubMissingCriteriaType" to criterion.analyticsValue),
        )
        when (criterion) {
            // PhotoVerified goes to selfie verification; the other criteria go to edit profile
            // with the criterion passed along.
            DramerenCriteria.PhotoVerified ->
                sendCommand(DramerenHubNavigation.LaunchSelfieVerification(TriggerType.Manual))

            DramerenCriteria.Photos,
            DramerenCriteria.Prompts,
            DramerenCriteria.CoreValues,
            -> sendCommand(
                DramerenHubNavigation.LaunchEditProfileToCompleteMissingCriteria(criterion),
            )
        }
    }

    /**
     * Emits a [DramerenHubNavigation.Dismiss] navigation event.
     */
    private suspend fun dismiss() {
        sendCommand(DramerenHubNavigation.Dismiss)
    }

    /**
     * Opts the current user into Drameren Mode when eligible and refreshes the hub state.
     * Tracks success or failure analytics.
     */
    private suspend fun onGetDramerenModeClicked() {
        trackEvent(AnalyticsEvent.DRAMEREN_MODE_HUB_GET_DRAMEREN_TAPPED)
        // The tap is tracked before this check, so it is recorded even when the user is not
        // eligible; opting in is attempted only from an Eligible status.
        if (state.value.status !is DramerenHubStatus.Eligible) {
            return
        }
        // On failure only the failure event is sent; there is no refresh, so the screen keeps its
        // current state.
        val didOptIn = optInToDramerenModeUseCase.enableDrameren()
        if (!didOptIn) {
            trackEvent(AnalyticsEvent.DRAMEREN_MODE_OPT_IN_FAILURE)
            return
        }
        trackEvent(
            AnalyticsEvent.DRAMEREN_MODE_OPT_IN_SUCCESS,
            mapOf("optInFrom" to "dramerenHub"),
        )
        // A full refresh shows the loading indicator and reloads the status, so the screen
        // reflects the opt-in.
        refresh()
    }

    /**
     * Tracks analytics and emits a navigation event to edit the profile so the user can upload a new photo.
     */
    private suspend fun onUploadNewPhotoClicked() {
        trackEvent(AnalyticsEvent.DRAMEREN_MODE_HUB_PHOTO_VERIFICATION_FAILED_UPLOAD_NEW_PHOTO_CTA_CLICKED)
        sendCommand(DramerenHubNavigation.LaunchEditProfileToUploadNewPhoto)
    }

    /**
     * Fetches the hub state and emits screen-shown and per-tile displayed analytics events.
     *
     * @param sourceOrigin the section of the application that originated the navigation to the hub
     */
    private suspend fun onScreenShown(sourceOrigin: DramerenSourceOrigin) {
        // The refresh runs first so the screen-shown event reports the freshly fetched status
        // rather than the initial state.
        val hubState = refresh()
        trackEvent(
            AnalyticsEvent.DRAMEREN_MODE_HUB_SCREEN_DISPLAYED,
            mapOf(
                "sourceOrigin" to sourceOrigin.value,
                "dramerenHubStatus" to hubState.status.analyticsValue,
            ),
        )

        // One tile event is sent per criterion in the fetched snapshot; an empty list sends none.
        hubState.criteria.forEach { criterion ->
            trackEvent(
                AnalyticsEvent.DRAMEREN_MODE_HUB_TILE_DISPLAYED,
                mapOf(
                    "tileDisplayType" to criterion.criterion.tileDisplayTypeAnalyticsValue,
                    "tileState" to criterion.tileStateAnalyticsValue,
                ),
            )
        }
    }

    /**
     * Called after the user returns from the edit profile screen in response to replacing a photo.
     * Silently refreshes the hub state and relaunches selfie verification when the use case requires it.
     */
    private suspend fun onReplaceFirstPhotoResultReceived() {
        // The silent refresh keeps the loading indicator hidden while the screen state is updated
        // with the new snapshot.
        val hubState = refresh(silentRefresh = true)
        val photoCriterion = hubState.criteria.firstOrNull { it.criterion == DramerenCriteria.PhotoVerified }
        // A missing PhotoVerified criterion counts as not eligible rather than failing.
        val eligibleForSelfieReverification = photoCriterion?.selfieReverificationEligible == true

        trackEvent(
            AnalyticsEvent.DRAMEREN_MODE_HUB_RETURNED_FROM_PHOTO_VERIFICATION_FAILED_UPLOAD_NEW_PHOTO_CTA_CLICK,
            mapOf("CompletedUploadNewPhoto" to eligibleForSelfieReverification.toString()),
        )
        // The use case is given the snapshot just fetched, so the relaunch decision uses the data
        // after the photo change.
        if (!shouldRelaunchSelfieVerificationUseCase.hasFailedSelfieVerification(hubState)) {
            return
        }
        // Automatic marks this launch as system-triggered, unlike the Manual launch when the user
        // taps the PhotoVerified tile.
        sendCommand(DramerenHubNavigation.LaunchSelfieVerification(TriggerType.Automatic))
    }

    /**
     * Fetches the latest hub eligibility snapshot and updates the screen state.
     *
     * @param silentRefresh when `true` the loading indicator is not shown
     * @return the hub eligibility fetched from the data layer
     */
    private suspend fun refresh(silentRefresh: Boolean = false): DramerenHubEligibility {
        if (!silentRefresh) {
            // Only a non-silent refresh shows the loading indicator; the update below always
            // clears it.
            setState(state.value.copy(isLoading = true))
        }
        val hubState = getDramerenHubEligibilityUseCase()
        // A failed fetch is only tracked here; the state is still replaced with the returned
        // status and criteria.
        if (!hubState.fetchSucceeded) {
            trackEvent(AnalyticsEvent.DRAMEREN_MODE_ELIGIBILITY_FETCH_FAILURE)
        }
        // Criteria are mapped to UI models here, so the screen state holds UI models while callers
        // get the domain snapshot.
        setState(
            state.value.copy(
                isLoading = false,
                status = hubState.status,
                criteria =
                    hubState.criteria.map(dramerenCriteriaDomainToUiMapperUseCase::map).toImmutableList(),
            ),
        )
        // The domain snapshot is returned so callers can read status and criteria without going
        // back to the screen state.
        return hubState
    }
}
