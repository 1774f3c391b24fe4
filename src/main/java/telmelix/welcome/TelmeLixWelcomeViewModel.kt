/*
 * Builds the TelmeLix welcome screen state from four facade flows and turns each welcome UI event
 * into analytics calls, facade calls or navigation commands. The first state is built in the
 * constructor from the welcome cards, the current auto-scroll flag and dimensions derived from the
 * upload config. The init block then commits the dimensions store and combines the add-photos,
 * auto-scroll, preprocessing and dimensions states into a fresh state on every emission. On clear,
 * the add-photos and auto-scroll facades are cleared before the base cleanup runs.
 */
package telmelix.welcome

import app.addphotos.TelmeLixActions
import app.addphotos.TelmeLixAutoScrollController
import app.addphotos.TelmeLixSelectionResult
import app.addphotos.TelmeLixWelcomeCard
import app.addphotos.TelmeLixWelcomeSource
import app.analytics.EventTracker
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.ViewModelDefaults
import app.ui.action.UiAction
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.telmelix.TelmeLixStore
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.toTelmeLixDimensions
import app.telmelix.upload2.PhotoPreprocessor
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Until the dimensions store emits, the screen uses dimensions computed from the config. The
 * welcome-cards source is a plain constructor parameter and is read both here and for the examples
 * field.
 */
class TelmeLixWelcomeViewModel(
    telmeLixWelcomeCardsUseCase: TelmeLixWelcomeSource,
    private val photoUploadConfiguration: FeedConfig,
    private val addPhotosFacade: TelmeLixActions,
    private val autoScrollFacade: TelmeLixAutoScrollController,
    private val photoPreprocessingUseCase: PhotoPreprocessor,
    private val trackingRepository: EventTracker,
    private val dimensionsFacade: TelmeLixStore
) : BaseViewModel<TelmeLixWelcomeState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    TelmeLixWelcomeState(
        examples = telmeLixWelcomeCardsUseCase.welcomeCards.toImmutableList(),
        autoScrollEnabled = autoScrollFacade.state.value.autoScrollEnabled,
        photoUploadConfiguration = photoUploadConfiguration,
        dimensions = photoUploadConfiguration.toTelmeLixDimensions()
    )
) {
    /**
     * Held once so every combined state reuses this value rather than calling ExtensionsKt.i again on each
     * emission.
     */
    private val examples: ImmutableList<TelmeLixWelcomeCard> = telmeLixWelcomeCardsUseCase.welcomeCards.toImmutableList()

    // ---------- Initialization ----------

    init {
        // The commit runs in its own coroutine, so a suspending commit does not hold back the
        // collection launched next.
        viewModelScope.launch {
            dimensionsFacade.commit()
        }
        viewModelScope.launch {
            // combine emits only after all four flows have emitted at least once, then again on
            // any change, using the latest value of each. Every emission builds a whole new state,
            // so a field not set here, such as showDisclaimer, falls back to its default.
            // isPreprocessing and preprocessingProgress come from the add-photos state, while
            // undersizedPhotoCount comes from the preprocessing state.
            combine(
                addPhotosFacade.state,
                autoScrollFacade.state,
                photoPreprocessingUseCase.state,
                dimensionsFacade.state
            ) { addPhotos, autoScroll, preprocessing, dimensions ->
                TelmeLixWelcomeState(
                    examples = examples,
                    autoScrollEnabled = autoScroll.autoScrollEnabled,
                    showPhotoPickerModal = addPhotos.showPhotoPickerModal,
                    showInstructionBanner = addPhotos.showInstructionBanner,
                    isPreprocessing = addPhotos.isPreprocessing,
                    preprocessingProgress = addPhotos.preprocessingProgress,
                    undersizedPhotoCount = preprocessing.undersizedPhotoCount,
                    photoUploadConfiguration = photoUploadConfiguration,
                    dimensions = dimensions,
                    showInsufficientPhotosDialog = addPhotos.showInsufficientPhotosDialog,
                    isCheckingRetainedPhotos = addPhotos.isCheckingRetainedPhotos,
                    hasPhotosForReview = addPhotos.hasPhotosForReview
                )
            }.collect {
                // Collection lasts as long as viewModelScope.
                setState(it)
            }
        }
    }

    // ---------- Action Processor ----------

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is WelcomeEvent.ScreenViewed -> {
                // The view is tracked only when isAvailable() returns false.
                if (!addPhotosFacade.isAvailable()) {
                    trackingRepository.onShown("photos_onboardingentrypoint_viewed")
                }
            }

            is WelcomeEvent.PhotosForReviewReady -> {
                val photos = addPhotosFacade.getSelectedPhotos()
                // An empty selection sends no command, so the screen stays where it is.
                if (photos.isNotEmpty()) {
                    sendCommand(WelcomeNavigationEvent.NavigateToReview(photos = photos))
                }
            }

            is WelcomeEvent.UserTouchStart -> {
                // The swipe is recorded before the auto-scroll controller is told of the touch.
                trackingRepository.recordEvent("photos_onboardingentrypoint_carousel_swiped")
                autoScrollFacade.onUserTouchUp()
            }

            is WelcomeEvent.UserTouchEnd -> {
                autoScrollFacade.onAutoScrollEnded()
            }

            is WelcomeEvent.ScrollInProgressChanged -> {
                // The in-progress flag is passed through as received.
                autoScrollFacade.setScrollInProgress(action.inProgress)
            }

            is WelcomeEvent.ReachedEnd -> {
                autoScrollFacade.onUserTouchDown()
            }

            is WelcomeEvent.AutoScrollReset -> {
                autoScrollFacade.reset()
            }

            is WelcomeEvent.AddPhotosClicked -> {
                // The tap is recorded before the auto-scroll call.
                trackingRepository.recordEvent("photos_onboardingentrypoint_cta_tapped")
                addPhotosFacade.resumeAutoScroll()
            }

            is WelcomeEvent.SystemPhotoPickerDisplayed -> {
                trackingRepository.recordEvent("photosonboarding_photogallery_opened")
                addPhotosFacade.stopAutoScroll()
            }

            is WelcomeEvent.PhotoPickerResult -> {
                // There are three outcomes: NavigateToEditor, InsufficientPhotos, or null, which
                // does nothing.
                when (val result = addPhotosFacade.addPhotos(action.uris)) {
                    is TelmeLixSelectionResult.NavigateToEditor -> {
                        // For example, a count of 2 logs the too-small event and then navigates
                        // with 2, while a count of 0 only navigates.
                        if (result.undersizedPhotoCount > 0) {
                            trackingRepository.onHidden("photosonboarding_toosmallerror_displayed")
                        }
                        sendCommand(
                            WelcomeNavigationEvent.NavigateToEditor(
                                photos = result.photos,
                                undersizedPhotoCount = result.undersizedPhotoCount
                            )
                        )
                    }
                    is TelmeLixSelectionResult.InsufficientPhotos -> {
                        // Only the event is recorded here, and no navigation command is sent.
                        trackingRepository.onHidden("photos_onboardingentrypoint_mincounterror")
                    }
                    null -> Unit
                }
            }

            is WelcomeEvent.UndersizedBannerDismissed -> {
                // The undersized count shown on the screen comes from the preprocessing state in
                // the combine above.
                photoPreprocessingUseCase.release()
            }

            is WelcomeEvent.InstructionBannerDismissed -> {
                addPhotosFacade.startAutoScroll()
            }

            is WelcomeEvent.InsufficientPhotosDialogChooseTapped -> {
                addPhotosFacade.pauseAutoScroll()
            }

            is WelcomeEvent.InsufficientPhotosDialogDismissed -> {
                addPhotosFacade.onScrollEnded()
            }

            is WelcomeEvent.PrivacyNoticeLearnMoreTapped -> {
                // An empty or whitespace-only URL skips both the tracking call and the navigation.
                if (action.url.isNotBlank()) {
                    trackingRepository.recordEvent("photos_onboardingentrypoint_privacynotice_tapped")
                    sendCommand(WelcomeNavigationEvent.OpenPhotoPrivacyNotice(url = action.url))
                }
            }
        }
    }

    // ---------- Cleanup ----------

    override fun onCleared() {
        // Both facades are cleared before super.onCleared().
        addPhotosFacade.clear()
        autoScrollFacade.clear()
        super.onCleared()
    }
}
