/*
 * A view model for reviewing a set of photos: it seeds gridFacade with the photos it is given,
 * then merges the state flows of gridFacade, addPhotosFacade and dimensionsFacade into one
 * TelmeLixReviewState. UI actions arrive through handleAction, which logs an analytics event,
 * forwards edits to the two controllers and sends navigation commands that carry the grid's
 * current photo data. Two more collectors on gridFacade.state log a new duplicate banner key and
 * save the photos whenever the photo list changes. On Next the grid is snapshotted and enqueued on
 * the injected coroutineScope, which is separate from viewModelScope, so clearing the view model
 * does not cancel that work through viewModelScope.
 */
package app.telmelix.review

import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import logging.Logger
import app.photopicker.TelmeLixEditorPhoto
import app.photopicker.PhotoUriExtractor
import app.telmelix.FeatureToggle
import app.telmelix.TelmeLixStore
import app.telmelix.crop.CropRegion
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.toTelmeLixDimensions
import app.telmelix.upload2.PhotoPreprocessor
import app.telmelix.upload2.PhotoRepository
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import telmelix.review.InitialReviewPhotoData
import telmelix.review.PhotoAddResult
import telmelix.review.PhotoReviewController
import telmelix.review.PhotoSlotController
import telmelix.review.TelmeLixAnalytics
import telmelix.review.PhotoUploadCallback

/**
 * The first state is built from the config alone, with dimensions derived by toTelmeLixDimensions;
 * it stays in place until the combined flow below emits.
 */
internal class OnboardingViewModel(
    private val coroutineScope: CoroutineScope,
    private val photos: List<TelmeLixPhotoData>,
    private val gridFacade: PhotoReviewController,
    private val addPhotosFacade: PhotoSlotController,
    private val photoUploadConfiguration: FeedConfig,
    private val photoPreprocessingUseCase: PhotoPreprocessor,
    private val enqueuePhotosForUploadUseCase: PhotoUriExtractor,
    private val trackingRepository: EventTracker,
    private val analyticsUseCase: TelmeLixAnalytics,
    private val dimensionsFacade: TelmeLixStore,
    private val uploadOutcomeFacade: PhotoUploadCallback,
    private val smartSortSettingsRepository: FeatureToggle,
    private val retentionUseCase: PhotoRepository,
) : BaseViewModel<TelmeLixReviewState, GlobalExternalStateChangeRouter>(
        GlobalExternalStateChangeRouter,
        TelmeLixReviewState(
            photoUploadConfiguration = photoUploadConfiguration,
            dimensions = photoUploadConfiguration.toTelmeLixDimensions(),
        ),
    ) {
    interface Factory {
        fun create(photos: List<TelmeLixPhotoData>): OnboardingViewModel
    }

    /**
     * Blank cropRegion, tileImageUri and caption values become null, and only a non-blank
     * cropRegion is passed to CropRegion::parse; for example, a caption of "" reaches the grid as
     * null.
     */
    init {
        // Seed the grid with the initial photos
        gridFacade.replacePhotos(
            photos.map { photoData ->
                InitialReviewPhotoData(
                    uri = photoData.uri,
                    cropRegion = photoData.cropRegion.takeIf { it.isNotBlank() }?.let(CropRegion::parse),
                    tileImageUri = photoData.tileImageUri.takeIf { it.isNotBlank() },
                    caption = photoData.caption.takeIf { it.isNotBlank() },
                    isPrimary = photoData.isPrimary,
                )
            },
        )

        viewModelScope.launch {
            // combine emits only after each of the three flows has produced a value, then again on
            // any later change; showSmartSortDisclaimer comes from the fixed config, so it never
            // changes between emissions.
            combine(
                gridFacade.state,
                addPhotosFacade.state,
                dimensionsFacade.state,
            ) { gridState, addPhotosState, dimensions ->
                TelmeLixReviewState(
                    slots = gridState.slots,
                    showPhotoPicker = addPhotosState.showPhotoPicker,
                    photoPickerMaxSelectable = addPhotosState.photoPickerMaxSelectable,
                    isPreprocessing = gridState.isPreprocessing,
                    preprocessingProgress = gridState.preprocessingProgress,
                    canRemovePhotos = gridState.canRemovePhotos,
                    photoUploadConfiguration = photoUploadConfiguration,
                    dimensions = dimensions,
                    undersizedPhotoCount = gridState.undersizedPhotoCount,
                    showDuplicateBanner = gridState.showDuplicateBanner,
                    duplicateBannerKey = gridState.duplicateBannerKey,
                    duplicatePhotoCount = gridState.duplicatePhotoCount,
                    showInstructionBanner = addPhotosState.showInstructionBanner,
                    instructionBannerPhotoCount = addPhotosState.instructionBannerPhotoCount,
                    showSmartSortDisclaimer = photoUploadConfiguration.isHidden,
                )
            }.collect { newState -> setState(newState) }
        }

        // Analytics bridge: movePhotos when duplicate banner appears
        gridFacade.state
            .map { it.duplicateBannerKey }
            .distinctUntilChanged()
            .onEach { if (it > 0) analyticsUseCase.trackMovePhotos(countGridPhotos()) }
            .launchIn(viewModelScope)

        // Persist photos whenever the grid changes
        gridFacade.state
            .map { it.photos }
            .distinctUntilChanged()
            .onEach { retentionUseCase.savePhotos(gridFacade.getPhotoData()) }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the grid's current value at call time, so each handler logs the count as it was before
     * its own edit is applied.
     */
    private fun countGridPhotos(): Int = gridFacade.state.value.photos.size

    /**
     * Each branch reads countGridPhotos() before calling into gridFacade, so logged counts never
     * include the change that the action makes.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is TelmeLixReviewEvent.ScreenViewed -> analyticsUseCase.trackRemovePhotos(countGridPhotos())
            is TelmeLixReviewEvent.BackPressed -> {
                // Passes back the grid's current photo data, including any reordering or removal
                // done on this screen.
                sendCommand(ReviewNavigationEvent.NavigateBack(gridFacade.getPhotoData()))
            }

            is TelmeLixReviewEvent.PhotoTapped -> {
                analyticsUseCase.trackUploadCompleted(countGridPhotos())
                sendCommand(
                    ReviewNavigationEvent.NavigateToEditor(
                        photos = gridFacade.getPhotoData(),
                        targetIndex = action.index,
                    ),
                )
            }

            is TelmeLixReviewEvent.PhotoMoved -> {
                analyticsUseCase.trackSelectPhotos(countGridPhotos())
                gridFacade.movePhoto(action.fromIndex, action.toIndex)
            }

            is TelmeLixReviewEvent.RemovePhotoTapped -> {
                analyticsUseCase.trackUploadFailed(countGridPhotos())
                gridFacade.removePhoto(action.index)
            }

            is TelmeLixReviewEvent.AddMorePhotosTapped -> {
                analyticsUseCase.trackUploadStarted(countGridPhotos())
                // Example: with maxItems 6 and 4 photos, remainingSlots is 2; at 6 or more photos
                // it is 0 or negative, and the picker controller is left untouched.
                val currentCount = gridFacade.state.value.photos.size
                val remainingSlots = photoUploadConfiguration.maxItems - currentCount
                if (remainingSlots > 0) {
                    addPhotosFacade.setRemainingSlots(remainingSlots)
                }
            }

            is TelmeLixReviewEvent.PhotoPickerDisplayed -> {
                trackingRepository.track(
                    id = "photosonboarding_photogallery_opened",
                    metadata = mapOf(
                        "numberOfPhotos" to countGridPhotos(),
                    ),
                )
                // The gallery-opened event is logged with the count before the picker controller
                // is started.
                addPhotosFacade.start()
            }

            is TelmeLixReviewEvent.PhotoPickerResult -> {
                // An empty selection returns early, without calling gridFacade.addPhotos and
                // without logging.
                if (action.uris.isEmpty()) return

                // Only PhotosAdded leads anywhere; AllUndersized logs only when at least one photo
                // was undersized, and OnlyDuplicates and NoCapacity are ignored here.
                when (val result = gridFacade.addPhotos(action.uris)) {
                    is PhotoAddResult.AllUndersized -> {
                        if (result.undersizedPhotoCount > 0) analyticsUseCase.trackAddPhotos(countGridPhotos())
                    }

                    is PhotoAddResult.PhotosAdded -> {
                        sendCommand(
                            ReviewNavigationEvent.NavigateToEditorWithPhotosAdded(
                                photos = result.photos,
                                targetIndex = result.targetIndex,
                                undersizedPhotoCount = result.undersizedPhotoCount,
                                duplicatePhotoCount = result.duplicatePhotoCount,
                            ),
                        )
                    }

                    is PhotoAddResult.OnlyDuplicates,
                    is PhotoAddResult.NoCapacity,
                    -> Unit
                }
            }

            is TelmeLixReviewEvent.NextTapped -> {
                analyticsUseCase.trackPhotoCropped(countGridPhotos())
                // The count and the photo list are captured now, before the launches, so the
                // background enqueue works from this snapshot even if the grid changes later.
                val currentCount = countGridPhotos()
                // Snapshot the editor photos before navigating away
                val editorPhotos = gridFacade.getPhotos()
                // Runs on the injected scope, so the enqueue can outlive viewModelScope;
                // NavigateNext is sent without waiting for it to finish.
                coroutineScope.launch {
                    enqueueOnboardingPhotos(editorPhotos, currentCount)
                }
                // The setting is switched on only when the config's isHidden flag is set, the same
                // flag that drives showSmartSortDisclaimer.
                if (photoUploadConfiguration.isHidden) {
                    coroutineScope.launch {
                        smartSortSettingsRepository.setEnabled(true)
                    }
                }
                sendCommand(ReviewNavigationEvent.NavigateNext)
            }

            is TelmeLixReviewEvent.UndersizedBannerDismissed -> {
                gridFacade.cancelPreprocessing()
            }

            is TelmeLixReviewEvent.DuplicateBannerDismissed -> {
                gridFacade.reset()
            }

            is TelmeLixReviewEvent.InstructionBannerDismissed -> {
                addPhotosFacade.stop()
            }
        }
    }

    /**
     * Clears both controllers and resets the preprocessor before the base class tears down
     * viewModelScope.
     */
    override fun onCleared() {
        gridFacade.clear()
        addPhotosFacade.clear()
        photoPreprocessingUseCase.reset()
        super.onCleared()
    }

    /**
     * Loads saved states for the snapshot, extracts upload URIs, saves the edited photos, then
     * reports the result to uploadOutcomeFacade.
     */
    private suspend fun enqueueOnboardingPhotos(
        photos: List<TelmeLixEditorPhoto>,
        numberOfPhotos: Int,
    ) {
        val loadedPhotos = retentionUseCase.loadPhotoStates(photos)
        // If nothing loads from a non-empty snapshot, it stops without reporting anything; an
        // empty snapshot carries on with an empty list.
        if (loadedPhotos.isEmpty() && photos.isNotEmpty()) return

        // CancellationException is rethrown so that coroutine cancellation propagates instead of
        // being logged as an ordinary failure.
        val uris = try {
            enqueuePhotosForUploadUseCase.extractUris(loadedPhotos)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e, "Enqueueing onboarding photos failed")
            // On failure, only the loaded count is reported, and the edited photos are not saved.
            uploadOutcomeFacade.onTotalCountChanged(loadedPhotos.size)
            return
        }

        // The edited photos are saved before success is reported.
        retentionUseCase.saveEditedPhotos(loadedPhotos)

        // skippedCount is the number of loaded photos that produced no URI, for example 5 loaded
        // and 3 URIs gives 2.
        uploadOutcomeFacade.onUploadSuccess(
            uploadIds = uris,
            numberOfPhotos = numberOfPhotos,
            skippedCount = loadedPhotos.size - uris.size,
        )
    }
}
