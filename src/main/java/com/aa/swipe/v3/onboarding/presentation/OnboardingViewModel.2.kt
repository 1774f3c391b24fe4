package com.aa.swipe.v3.onboarding.presentation

import app.base.viewmodel.BaseViewModel
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.coreg.CoregPhase
import com.aa.swipe.coreg.MercuryCoregManager
import com.aa.swipe.onboarding.usecase.DiscoveryConsentUseCase
import com.aa.swipe.photoshared.PhotoSharingManager
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.BodyTelmeLixUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import eventtypes.AnalyticsEventType
import kotlinx.collections.immutable.toPersistentSet
import app.profile.onboarding.OnboardingState

class OnboardingViewModel(
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
    private val getMetasearchFaqUrl: DiscoveryConsentUseCase,
    private val prepareBriravikUseCase: MercuryCoregManager,
    private val eventTrackingManager: EventTrackingManager,
    private val shouldLaunchFutureBoardingPhotoPickerUseCase: BodyTelmeLixUseCase,
    private val photosSharedUseCases: PhotoSharingManager,
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>(OnboardingState.None) {

    private var isAdvancing = false

    companion object

    /**
     * Does nothing while isAdvancing is set, so an overlapping refresh neither tracks a continue
     * tap nor advances a second time.
     */
    private suspend fun refreshPhotoState() {
        if (isAdvancing) return
        val currentOnboardingState = currentStateFlow.value
        when (currentOnboardingState) {
            is OnboardingState.TransitionState -> {
                when {
                    // The body photo studio check wins over the sentence builder. Both branches
                    // return before handleState, so no continue tap is tracked for them.
                    shouldLaunchFutureBoardingPhotoPickerUseCase.isBodyTelmeLixEnabled(
                        currentOnboardingState,
                    ) -> {
                        handleTransitionState(currentOnboardingState)
                        return
                    }

                    currentOnboardingState.itemId != null -> {
                        startSentenceBuilder()
                        return
                    }
                }
            }
            else -> Unit
        }

        // The continue tap is tracked before any photo handling or advancing.
        handleState(currentOnboardingState)

        if (currentOnboardingState is OnboardingState.PhotosState) {
            val photoState = currentOnboardingState.photoState
            when (photoState) {
                is PhotoState.MainPhotoRequired -> {
                    val userPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
                    // Advances only when there is no main photo and no uploaded photo. Otherwise
                    // the screen switches to the additional photos pager and stays there.
                    if (photoState.mainPhoto == null && userPhotos.isEmpty()) {
                        advanceOnboarding(currentOnboardingState)
                    } else {
                        val updatedPhotoState = currentOnboardingState.copy(
                            photoState = PhotoState.AdditionalPhotosRequired(
                                photos = buildPhotoSlots(userPhotos),
                                shouldFadeAnimationOnPagerAppearance = true,
                                requiredPhotoCount = currentOnboardingState.requiredPhotoCount,
                            ),
                        )
                        setState(updatedPhotoState)
                        trackPhotoScreenDisplay(updatedPhotoState)
                    }
                    // Returns without advancing, so the user stays on the photos screen.
                    return
                }

                is PhotoState.AdditionalPhotosRequired -> {
                    AnalyticsTracker.sendEvent(AnalyticsEventType.OnboardingPhotoUpload)
                    advanceOnboarding(currentOnboardingState)
                    return
                }

                else -> Unit
            }
        }

        advanceOnboarding(currentOnboardingState)
    }

    private fun notifyBriravikPhase(phase: CoregPhase) {
        // Briravik is prepared only in the new user onboarding flow.
        if (isNewUserOnboardingFlow()) {
            prepareBriravikUseCase.prepare(phase)
        }
    }

    private fun trackEvent(eventType: AnalyticsEvent, dataPairs: Map<String, String> = emptyMap()) {
        val analyticsEvent =
            AnalyticsEventBuilder()
                .eventName(eventType.name)
                .data(dataPairs)
                .build()
        eventTrackingManager.track(analyticsEvent)
    }

    suspend fun deletePhoto(photoId: Int) {
        // Returns silently unless the pager is showing and the slot exists and has a remote id.
        val photosState = currentStateFlow.value as? OnboardingState.PhotosState ?: return
        val additionalPhotosState = photosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
        val photoSlot = additionalPhotosState.photos.firstOrNull { it.slotId == photoId } ?: return
        val remotePhotoId = photoSlot.remotePhotoId ?: return

        val userPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        val requiredPhotoCount = additionalPhotosState.requiredPhotoCount
        // Deleting would drop the user below the required number of photos.
        if (userPhotos.size <= requiredPhotoCount) {
            sendEvent(Event.MinimumPhotoCountReached(photoId, remotePhotoId, requiredPhotoCount))
            return
        }

        // The slot's remote id must still be in the freshly fetched list; a stale slot counts as a
        // failed delete.
        val photoIndex = userPhotos.indexOfFirst { it.id == remotePhotoId }
        if (photoIndex < 0) {
            sendEvent(Event.PhotoDeleteFailed)
            return
        }

        // Marks the slot as deleting before the suspending call. deletingPhotoIds is a set, so
        // deletes of different slots are tracked separately.
        setState(
            photosState.copy(
                photoState = additionalPhotosState.copy(
                    isDeleting = true,
                    deletingPhotoIds = additionalPhotosState.deletingPhotoIds.toPersistentSet().add(photoId),
                ),
            ),
        )

        val deleteResult = photosSharedUseCases.deletePhoto(userPhotos, photoIndex)
        if (deleteResult == null || !deleteResult.isSuccessful) {
            // State is read again after the suspend. If the user has left the pager meanwhile,
            // nothing is restored.
            val failedPhotosState = currentStateFlow.value as? OnboardingState.PhotosState ?: return
            val failedPhotoState = failedPhotosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
            setState(
                failedPhotosState.copy(
                    photoState = failedPhotoState.copy(
                        isDeleting = false,
                        deletingPhotoIds = failedPhotoState.deletingPhotoIds.toPersistentSet().remove(photoId),
                    ),
                ),
            )
            sendEvent(Event.PhotoDeleteFailed)
            return
        }

        // Slots are rebuilt from a fresh fetch instead of dropping the slot locally.
        val photoSlots = buildPhotoSlots(photosSharedUseCases.fetchPhotos(null).orEmpty())
        val updatedPhotosState = currentStateFlow.value as? OnboardingState.PhotosState ?: return
        val updatedPhotoState = updatedPhotosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
        // A slot counts as filled only when it has a non-empty URL. Example: required 2 and 3
        // filled turns fading on; 1 filled turns it off.
        val filledSlotCount = photoSlots.count { !it.photoUrl.isNullOrEmpty() }
        setState(
            updatedPhotosState.copy(
                photoState = updatedPhotoState.copy(
                    photos = photoSlots,
                    shouldFadeAnimationOnPagerAppearance = filledSlotCount >= updatedPhotosState.requiredPhotoCount,
                    isDeleting = false,
                    deletingPhotoIds = updatedPhotoState.deletingPhotoIds.toPersistentSet().remove(photoId),
                ),
            ),
        )
    }

    /**
     * Only the listed states record a continue tap; any other state is ignored.
     */
    fun handleState(state: OnboardingState) {
        when (state) {
            is OnboardingState.AttributeState,
            is OnboardingState.HeightState,
            is OnboardingState.OnboardingDateItem,
            is OnboardingState.OnboardingChoiceItem,
            -> trackAttributeContinue(state)

            is OnboardingState.TransitionState -> trackTransitionContinueTapped(state)
            is OnboardingState.PermissionGrantedState -> trackEvent(AnalyticsEvent.PX_CMP_GRANTED_CTA_TAPPED)
            is OnboardingState.PhotosState -> trackFacePhotoContinue(state)
            is OnboardingState.EssaysState -> trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_CONTINUE_CTA_TAPPED)
            is OnboardingState.OnboardingBioItem -> trackEvent(AnalyticsEvent.PX_SURVEY_SCREEN_CONTINUE_CTA_TAPPED)
            is OnboardingState.InterestsState -> trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_CONTINUE_CTA_TAPPED)
            else -> Unit
        }
    }
}
