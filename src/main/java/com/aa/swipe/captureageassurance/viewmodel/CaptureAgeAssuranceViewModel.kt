/*
 * Runs the age-assurance photo screen. UI actions come in through handleAction, which logs
 * analytics events, sends one-shot commands to pick a photo or open the care page, or moves the
 * screen state forward. loadScreen should run first: it reads the care-page flag into
 * careTextVisibility, and each state built afterwards copies that field. An upload moves the state
 * from Loading to Done around the shared photo upload call.
 */
package com.aa.swipe.captureageassurance.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceAction
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceCommand
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceState
import com.aa.swipe.core.SwipeApplication
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PhotoImageSource
import com.aa.swipe.photoshared.PhotoSharingApi
import com.aa.swipe.photoshared.PhotoSharingManager
import com.elvodex.util.ImageUtil
import events.AnalyticsEventType
import tracking.AnalyticsEventBuilder

class CaptureAgeAssuranceViewModel(
    private val imageUtilV2: ImageUtil,
    private val appConfiguration: AppPreferences,
    sharedViewModelFactory: PhotoSharingManager.Factory,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<CaptureAgeAssuranceState>(CaptureAgeAssuranceState.Default) {

    /**
     * The factory is given viewModelScope, so the sharing helper receives this view model's
     * coroutine scope.
     */
    private val photosSharedUseCase: PhotoSharingApi = sharedViewModelFactory.create(viewModelScope)
    /**
     * A cached copy of the care-page flag. It stays false until loadScreen runs, and every state
     * set here copies it, so the care text stays the same from one state to the next.
     */
    private var careTextVisibility: Boolean = false

    /**
     * The event is named by the enum constant's name, for example AGE_ASSURANCE_SCREEN_DISPLAYED,
     * and carries no other properties.
     */
    private fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setEventName(eventType.name).build())
    }

    override suspend fun handleAction(action: MviAction) {
        // Any action not matched below falls to the else branch and changes nothing.
        when (action) {
            is CaptureAgeAssuranceAction.PhotoUploadTapped -> {
                // fromButton only chooses which tap event is logged. Both paths then request the
                // photo picker.
                trackEvent(
                    if (action.fromButton) {
                        AnalyticsEventType.AGE_ASSURANCE_UPLOAD_BUTTON_TAPPED
                    } else {
                        AnalyticsEventType.AGE_ASSURANCE_PHOTO_ICON_TAPPED
                    },
                )
                dispatchCommand(CaptureAgeAssuranceCommand.SelectPhoto)
            }

            is CaptureAgeAssuranceAction.MediaSourceCameraSelected -> trackEvent(
                AnalyticsEventType.ADD_FACE_PHOTO_SCREEN_CAMERA_SELECTED,
            )

            is CaptureAgeAssuranceAction.MediaSourcePhotoLibrarySelected -> trackEvent(
                AnalyticsEventType.ADD_FACE_PHOTO_SCREEN_PHOTO_LIBRARY_SELECTED,
            )

            is CaptureAgeAssuranceAction.ContactCareTapped -> dispatchCommand(CaptureAgeAssuranceCommand.OpenContactCarePage)
            is CaptureAgeAssuranceAction.CapturedPhoto -> updateState(
                CaptureAgeAssuranceState.PhotoCaptured(
                    careTextVisibility = careTextVisibility,
                    photoPath = action.photoPath,
                ),
            )

            is CaptureAgeAssuranceAction.UploadPhoto -> uploadPhotos(
                imagesWithCrops = action.imagesWithCrops,
                mediaSelectionOption = action.mediaSelectionOption,
            )

            else -> {
                // No implementation for unhandled actions
            }
        }
    }

    fun loadScreen() {
        // Reads the flow's current value once. Later changes to the preference are picked up only
        // when loadScreen is called again.
        careTextVisibility = appConfiguration.getDisplayCarePageFlow().value
        updateState(
            CaptureAgeAssuranceState.Loaded(
                careTextVisibility = careTextVisibility,
            ),
        )
        trackEvent(AnalyticsEventType.AGE_ASSURANCE_SCREEN_DISPLAYED)
    }

    /**
     * Suspends until the upload call returns. If that call throws, the exception leaves this
     * method before Done is set, so the state stays Loading.
     */
    suspend fun uploadPhotos(imagesWithCrops: List<ImageWithCrops>?, mediaSelectionOption: Int) {
        updateState(
            CaptureAgeAssuranceState.Loading(
                careTextVisibility = careTextVisibility,
            ),
        )
        // The integer passed in with the UploadPhoto action is turned into an image source by the
        // sharing helper.
        val source: UserPhotosV2PhotoImageSource = photosSharedUseCase.getPhotoImageSource(mediaSelectionOption)
        // The application context comes from the global application instance, not from any screen.
        val context = SwipeApplication.getInstance().applicationContext
        photosSharedUseCase.uploadPhotosWithContext(context, imagesWithCrops, source, true)
        imageUtilV2.trackImageProcessing("rotated_images")

        updateState(
            CaptureAgeAssuranceState.Done(
                careTextVisibility = careTextVisibility,
            ),
        )
    }
}
