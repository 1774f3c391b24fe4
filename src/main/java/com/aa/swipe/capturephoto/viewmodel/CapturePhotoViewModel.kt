/*
 * Drives the onboarding photo step: it keeps a local list of the user's photos, maps that list's
 * size to one of the grid states, and sends commands such as LoadPhotoList, dialogs and Finish to
 * the screen. applyRuleOverride sets the skip flag and rule, then awaits refreshProfile, which
 * fetches the self user, loads photos and may request match status for a never-submitted profile.
 * Upload, replace and delete each call photosSharedUseCase, then reload or patch photoList and
 * call updateUiState to leave the transient Loading or DeleteInProgress state. photoList,
 * skipEnabled, enhancedPhotoOnboardingEnabled and ruleOverride are shared by every path, so
 * whichever path ran last decides what the grid shows.
 */
package com.aa.swipe.capturephoto.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import app.welveto.PerformanceTracer
import app.welveto.TraceAttribute
import app.welveto.TraceName
import app.livedata.StatefulLiveData
import app.profile.quality.ProfileQualityStep
import com.app.swipe.main.AppPreferences
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturephoto.model.CapturePhotoAction
import com.aa.swipe.capturephoto.model.CapturePhotoCommand
import com.aa.swipe.capturephoto.model.CapturePhotoState
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.profile.model.ProfileApprovalStatus
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.photoshared.PhotoSharingApi
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ImageUtil
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import funnel.AnalyticsEventType
import analytics.AnalyticsEventBuilder
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The initial Loading state builds the onboarding-text flag inline from the constructor parameter,
 * because isOnboardingTextEnabled cannot be called before the instance exists; the enhanced flag
 * starts as false in that state.
 */
class CapturePhotoViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val imageUtilV2: ImageUtil,
    private val profileQualityFacade: ProfileQualityFacade,
    sharedViewModelFactory: PhotoSharingManager.Factory,
    private val appConfiguration: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    phoenixFeatureProvider: PhoenixFeatureProvider,
    private val performanceTracer: PerformanceTracer,
) : MviViewModel<CapturePhotoState>(
    CapturePhotoState.Loading(
        FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled,
        false,
    )
) {
    companion object {
        /**
         * Six slots match the six grid states in updateUiState, and getRemainingPhotoSlots
         * subtracts the photo count from this number.
         */
        const val MAX_PHOTO_SLOTS = 6
    }

    /**
     * Starts at 1 and is read with !! in deletePhoto and hasEnoughPhotos, so its value must stay
     * non-null.
     */
    private var minimumPhotosRequired: StatefulLiveData<Int> = StatefulLiveData(1)
    private var ruleOverride: ProfileQualityStep? = null
    /**
     * Guards the OnboardingPhotoUpload event so that it is tracked at most once per view model
     * instance, even after several uploads.
     */
    private var hasEmittedPhotoUploadStep: Boolean = false
    private val photosSharedUseCase: PhotoSharingApi = sharedViewModelFactory.create(viewModelScope)
    /**
     * Seeded from the Phoenix provider; refreshProfile can only switch it off, never back on.
     */
    private var enhancedPhotoOnboardingEnabled = phoenixFeatureProvider.isPhoenixEnabled()
    private var skipEnabled = false
    /**
     * loadPhotos replaces this list, while delete and replace change it in place; getPhotoList
     * hands out this same instance.
     */
    private var photoList: MutableList<UserPhotosV2GetResponse> = mutableListOf()
    /**
     * Kept so that submitProfile can tell whether a submission is still running.
     */
    private var submitProfileJob: Job? = null

    private fun isOnboardingTextEnabled(): Boolean =
        FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled

    /**
     * Launches a coroutine so that a non-suspending caller can dispatch the command.
     */
    fun onAddPhotoClicked() {
        viewModelScope.launch {
            dispatchCommand(CapturePhotoCommand.AddPhotoClicked)
        }
    }

    /**
     * A delete goes ahead only when the count exceeds the minimum; with a minimum of 1, a list of
     * 1 shows the required-photos dialog and a list of 2 proceeds. The network call runs in a
     * separate coroutine, so this returns while the grid still shows DeleteInProgress.
     */
    private suspend fun deletePhoto(selectedPhoto: Int, photoId: String?) {
        if (photoList.size > minimumPhotosRequired.value!!) {
            updateState(CapturePhotoState.DeleteInProgress(isOnboardingTextEnabled(), enhancedPhotoOnboardingEnabled))

            viewModelScope.launch {
                val response = photosSharedUseCase.deletePhoto(photoList, selectedPhoto)
                // Only HTTP 204 counts as success; any other code, or a null response, keeps the
                // list and just redraws it.
                if (response?.code == HTTP_NO_CONTENT) {
                    // The index is checked again because photoList may have been replaced or
                    // shortened while the delete request was in flight.
                    if (selectedPhoto < photoList.size) {
                        val selectedPhotoTemp = photoList[selectedPhoto]
                        photoList.remove(selectedPhotoTemp)
                        dispatchCommand(CapturePhotoCommand.LoadPhotoList(photoList))
                        updateUiState()
                        Logger.log("Delete photo success", "Successfully deleted photo from grid view")
                    }
                } else {
                    Logger.log("Delete photo failed", "Could not delete photo from grid view")
                    updateUiState()
                }
            }
        } else {
            dispatchCommand(
                CapturePhotoCommand.DisplayRequiredPhotosDialog(
                    minimumPhotosRequired.value!!,
                    photoId,
                )
            )
        }
    }

    /**
     * Picks the grid state from the photo count: 0 gives Loaded, which carries no min or max
     * flags, and 6 or more fall to the six-photo state. For example, 3 photos with a minimum of 1
     * give CapturePhotoThreeClickable with hasMinPhotos true. hasMaxPhotos comes from the
     * preference flag, not from the count.
     */
    fun updateUiState() {
        val photoCount = photoList.size
        val hasMinPhotos = hasEnoughPhotos()
        val hasMaxPhotos = appConfiguration.maxPhotosFlag().value

        val state: CapturePhotoState =
            when (photoCount) {
                0 ->
                    CapturePhotoState.Loaded(
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                1 ->
                    CapturePhotoState.CapturePhotoOneClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                2 ->
                    CapturePhotoState.CapturePhotoTwoClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                3 ->
                    CapturePhotoState.CapturePhotoThreeClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                4 ->
                    CapturePhotoState.CapturePhotoFourClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                5 ->
                    CapturePhotoState.CapturePhotoFiveClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
                else ->
                    CapturePhotoState.CapturePhotoSixClickable(
                        hasMinPhotos,
                        hasMaxPhotos,
                        skipEnabled,
                        isOnboardingTextEnabled(),
                        enhancedPhotoOnboardingEnabled,
                    )
            }
        updateState(state)
    }

    /**
     * A null fetch result becomes an empty list, which leads to the Loaded state. The new list
     * replaces the field, so any list returned earlier by getPhotoList no longer tracks changes.
     */
    private suspend fun loadPhotos(user: User?) {
        // Grab photos for the self user
        photoList = photosSharedUseCase.fetchPhotos(user)?.toMutableList() ?: mutableListOf()
        dispatchCommand(CapturePhotoCommand.LoadPhotoList(photoList))
        // Update UI
        updateUiState()
    }

    /**
     * Keeps the replaced photo's slot by diffing ids rather than reloading in server order. For
     * example, with [a, b, c], replacing b, and a server list [a, c, d], d is the only new id and
     * lands at index 1, giving [a, d, c].
     */
    private suspend fun replaceUploadedPhoto(photoId: String?, user: User?) {
        val updatedPhotos = photosSharedUseCase.fetchPhotos(user)?.toMutableList() ?: mutableListOf()

        // Find only new photos that are not in the current photoList
        val newPhotos = updatedPhotos.filter { newPhoto ->
            photoList.none { it.id == newPhoto.id }
        }

        // If there are new photos, replace the deleted photo at the correct position
        if (newPhotos.isNotEmpty()) {
            val deletedIndex = photoList.indexOfFirst { it.id == photoId }
            // indexOfFirst returns -1 for an unknown id, and that value fails this range check, so
            // the list stays unchanged.
            if (deletedIndex in 0..<photoList.size) {
                val newPhoto = newPhotos[0]
                photoList[deletedIndex] = newPhoto
                // Update UI
                updateUiState()
                dispatchCommand(CapturePhotoCommand.LoadPhotoList(photoList))
            }
        }
        // Runs even when nothing was replaced, so the Loading state set by replacePhoto is always
        // cleared.
        updateUiState()
    }

    fun isEnhancedPhotoOnboardingEnabled(): Boolean = enhancedPhotoOnboardingEnabled

    fun getMinimumPhotosRequired(): StatefulLiveData<Int> = minimumPhotosRequired

    /**
     * Returns its argument unchanged.
     */
    fun normalizePhotoId(photoId: String?): String? = photoId

    fun getPhotoList(): List<UserPhotosV2GetResponse> = photoList

    fun getRuleOverride(): ProfileQualityStep? = ruleOverride

    /*
     * Checks whether self user had minimum required photos
     */
    fun hasEnoughPhotos(): Boolean = photoList.size >= minimumPhotosRequired.value!!

    /**
     * Only a Photos step can make the screen skippable; any other or null step clears both the
     * skip flag and the stored rule. The awaited refresh means photos are loaded before this
     * returns, unless the profile fetch fails.
     */
    suspend fun applyRuleOverride(ruleOverride: ProfileQualityStep?) {
        if (ruleOverride?.type == ProfileQualityType.Photos) {
            this.skipEnabled = ruleOverride.skippable
            this.ruleOverride = ruleOverride
        } else {
            this.skipEnabled = false
            this.ruleOverride = null
        }
        refreshProfile().await()
    }

    /**
     * Returns a Deferred so that applyRuleOverride can await it. On a failed fetch it returns
     * early and leaves the current state, possibly Loading, in place.
     */
    private fun refreshProfile() =
        viewModelScope.async {
            // Get user profile
            val response = profileRepo.fetchSelfUser()

            // If profile could not be retrieved then return
            if (!response.isSuccessful || response.data == null) return@async

            // Set photo list and update the UI
            // Case when photos are retrieved then update the adapter with the photo list
            val self = response.data
            // This redraw still uses the old enhanced flag; the final updateUiState repeats it
            // after the flag is narrowed below.
            loadPhotos(self)

            // Enable the enhanced onboarding experience only if the profile has not been submitted
            // for review yet
            enhancedPhotoOnboardingEnabled =
                enhancedPhotoOnboardingEnabled &&
                    self?.profileApprovalStatus == ProfileApprovalStatus.NeverSubmitted

            // isProfileNeverSubmitted fetches the self user a second time, with a true argument,
            // instead of reusing the response from above.
            if (isProfileNeverSubmitted() && hasEnoughPhotos()) {
                // Enough photos so profile will be submitted
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_PROFILE_SUBMIT)
                // The match-status response is ignored here; only submitProfile turns a failed
                // response into an error dialog.
                profileRepo.fetchMatchStatus()
            }

            updateUiState()
        }

    /**
     * Both branches give the same value; for example, 4 photos leave 2 slots.
     */
    fun getRemainingPhotoSlots(): Int {
        return if (photoList.isEmpty()) MAX_PHOTO_SLOTS else MAX_PHOTO_SLOTS - photoList.size
    }

    /**
     * A response without data counts as already submitted and returns false.
     */
    private suspend fun isProfileNeverSubmitted(): Boolean {
        val response = profileRepo.fetchSelfUser(true)
        val self = response.data
        return self?.profileApprovalStatus == ProfileApprovalStatus.NeverSubmitted
    }

    /**
     * The event name is the enum constant's name. The returned Job is never awaited by callers
     * here.
     */
    private fun trackAnalyticsEvent(event: AnalyticsEvent, dataPairs: Map<String, String> = emptyMap()): Job {
        return eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName(event.name).setParams(dataPairs).build())
    }

    /**
     * Already-submitted profiles complete the step and finish without a match-status call. For a
     * never-submitted profile, the step completes only when the match-status call succeeds, and
     * otherwise an error dialog is shown. After either outcome the job ends, so the next tap tries
     * again.
     */
    fun submitProfile() {
        // If submit profile in progress then return
        if (submitProfileJob?.isActive == true) return

        submitProfileJob =
            viewModelScope.launch {
                if (!isProfileNeverSubmitted()) {
                    profileQualityFacade.onStepCompleted(ruleOverride?.type)
                    dispatchCommand(CapturePhotoCommand.Finish)
                    return@launch
                }

                val response = profileRepo.fetchMatchStatus()
                if (response.isSuccessful) {
                    profileQualityFacade.onStepCompleted(ruleOverride?.type)
                    dispatchCommand(CapturePhotoCommand.Finish)
                } else {
                    dispatchCommand(CapturePhotoCommand.DisplayErrorDialog)
                }
            }
    }

    /**
     * firstTimeUpload is read before the upload starts, so it is true only when the local list was
     * empty. mediaSelectionOption 0 is reported as "camera" and every other value as "library".
     */
    fun uploadPhotos(imagesWithCrops: List<ImageWithCrops>, mediaSelectionOption: Int): Job {
        return viewModelScope.launch {
            var uploadResult = "failure"
            updateState(CapturePhotoState.Loading(isOnboardingTextEnabled(), isEnhancedPhotoOnboardingEnabled()))

            val firstTimeUpload = photoList.size == 0

            val imageSource = photosSharedUseCase.getPhotoImageSource(mediaSelectionOption)

            val trace: PerformanceTracer.Trace = performanceTracer.startTrace(TraceName.PhotoUpload)
            trace.putAttribute(TraceAttribute.PhotoCount, imagesWithCrops.size.toString())
            trace.putAttribute(TraceAttribute.MediaSource, if (mediaSelectionOption == 0) "camera" else "library")
            try {
                // Perform photos upload
                photosSharedUseCase.uploadPhotosWithContext(
                    SwipeApplication.getInstance().applicationContext,
                    imagesWithCrops,
                    imageSource,
                    firstTimeUpload,
                )

                // Set as soon as the upload call returns. If a later step throws, the catch block
                // still runs, but the trace keeps "success".
                uploadResult = "success"

                // After upload, reload the photo list
                loadPhotos(null)

                if (isProfileNeverSubmitted() && hasEnoughPhotos()) {
                    // We have enough photos so the profile is submitted for review
                    trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_PROFILE_SUBMIT)
                    profileRepo.fetchMatchStatus()
                }

                // The directory is removed only on the success path; when the upload throws, it is
                // left in place.
                imageUtilV2.deleteDirectory(SwipeApplication.getInstance(), "rotated_images")

                if (hasEnoughPhotos() && !hasEmittedPhotoUploadStep) {
                    hasEmittedPhotoUploadStep = true
                    AnalyticsTracker.trackAnalyticsEvent(AnalyticsEventType.OnboardingPhotoUpload)
                }
            } catch (e: Exception) {
                // The errorCode parameter carries the exception message, or an empty string when
                // the message is null.
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_FAILURE, mapOf("errorCode" to (e.message ?: "")))
                Logger.log("Error", "Photo upload failed: ${e.message}")
                updateUiState()
            } finally {
                trace.putAttribute(TraceAttribute.Result, uploadResult)
                trace.stop()
            }
        }
    }

    /**
     * Unlike uploadPhotos, this path patches the local list in place through replaceUploadedPhoto,
     * so the new photo takes the old photo's position.
     */
    fun replacePhoto(
        imagesWithCrops: List<ImageWithCrops>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int,
    ): Job {
        return viewModelScope.launch {
            var uploadResult = "failure"
            updateState(CapturePhotoState.Loading(isOnboardingTextEnabled(), isEnhancedPhotoOnboardingEnabled()))

            val trace: PerformanceTracer.Trace = performanceTracer.startTrace(TraceName.PhotoUploadReplace)
            trace.putAttribute(
                TraceAttribute.MediaSource,
                if (mediaSelectionOption == 0) "camera" else "library"
            )

            // response is null either when the use case throws or when it returns null. The trace
            // records "success" only for a response with isSuccessful true.
            val response =
                try {
                    // Perform photos replacement
                    val result = photosSharedUseCase.uploadPhotos(imagesWithCrops, photoIdToReplace, mediaSelectionOption)

                    uploadResult = if (result?.isSuccessful == true) "success" else "failure"
                    result
                } catch (e: Exception) {
                    Logger.logException("Error", e, "Photo replace failed: ${e.message}")
                    null
                } finally {
                    trace.putAttribute(TraceAttribute.Result, uploadResult)
                    trace.stop()
                }

            // The exception has already been logged, so this only restores the grid and returns.
            if (response == null) {
                updateUiState()
                return@launch
            }

            // A non-null but unsuccessful response leaves photoList untouched and only redraws it.
            if (!response.isSuccessful) {
                Logger.log("Error", "Error replacing only photo")
                updateUiState()
                return@launch
            }

            replaceUploadedPhoto(photoIdToReplace, null)

            // The never-submitted check comes after the list is patched, so hasEnoughPhotos counts
            // the replacement photo.
            if (isProfileNeverSubmitted() && hasEnoughPhotos()) {
                // We have enough photos so the profile is submitted for review
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_PROFILE_SUBMIT)
                profileRepo.fetchMatchStatus()
            }

            imageUtilV2.deleteDirectory(SwipeApplication.getInstance(), "rotated_images")
        }
    }

    /**
     * Routes screen actions to the view model. Continue tracks an event before submitProfile,
     * while Skip marks the step dismissed and finishes without submitting.
     */
    override suspend fun handleAction(mviAction: MviAction) {
        when (mviAction) {
            is CapturePhotoAction.ContinueSelected -> {
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_CONTINUE_TAPPED)
                submitProfile()
            }
            is CapturePhotoAction.AddPhotoClicked -> {
                onAddPhotoClicked()
            }
            is CapturePhotoAction.DeletePhotoClicked -> {
                // photoList is indexed directly, so selectedPhoto must be a valid index or this
                // throws before deletePhoto runs.
                deletePhoto(mviAction.selectedPhoto, photoList[mviAction.selectedPhoto].id)
            }
            is CapturePhotoAction.SkipSelected ->
                {
                    trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_SKIP_TAPPED)
                    profileQualityFacade.onStepDismissed(ruleOverride?.type)
                    dispatchCommand(CapturePhotoCommand.Finish)
                }
            is CapturePhotoAction.MediaSourceCameraSelected -> {
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_SCREEN_CAMERA_SELECTED)
            }
            is CapturePhotoAction.MediaSourcePhotoLibrarySelected -> {
                trackAnalyticsEvent(AnalyticsEvent.PHOTO_UPLOAD_SCREEN_PHOTO_LIBRARY_SELECTED)
            }
        }
    }
}
