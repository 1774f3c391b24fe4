/*
 * Drives a photo editor screen that starts in one of two launch contexts, ONBOARDING or
 * MANAGE_PHOTOS, and merges many collaborator state flows into a single TelmeLixEditorState. The
 * init block configures the collaborators for the context and seeds the editor's photo list,
 * either at once from the constructor photos or later from the managed-photos state once it
 * reports loaded. User actions arrive through handleAction, which forwards them to a collaborator
 * or to a helper that records an analytics event before changing editor state. onCleared resets
 * the collaborators, and the managed-photos holders are reset only for a MANAGE_PHOTOS launch.
 */
package telmelix.editor

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.telmelix.TelmeLixStore
import app.telmelix.crop.CropRegion
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.toTelmeLixDimensions
import app.zenlarex.LaunchContext
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import app.telmelix.upload2.PhotoPreprocessingState
import app.telmelix.upload2.PhotoPreprocessor
import app.photopicker.CarouselLayoutState
import app.photopicker.DefaultPhotoTilePolicy
import app.photopicker.EditorPickerCoordinator
import app.photopicker.EditorPickerCoordinatorState
import app.photopicker.ImageCropController
import app.photopicker.ImageCroppingCoordinator
import app.photopicker.ImageCroppingState
import app.photopicker.InitialPhotoData
import app.photopicker.PhotoEditorController2
import app.photopicker.NorvaRelEditorFacadeState
import app.photopicker.PermissivePhotoPolicy
import app.photopicker.PhotoSessionController
import app.photopicker.TelmeLixCropController
import app.photopicker.TelmeLixEditorFacade
import app.photopicker.TelmeLixEditorFacadeState
import app.photopicker.TelmeLixEditorListener
import app.photopicker.PhotoTilePolicy
import app.photopicker.PhotoUploadTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import telmelix.editor.TelmeLixEditorAction.*

internal class TelmeLixEditorViewModel constructor(
    private val photos: List<TelmeLixPhotoData>,
    private val targetIndex: Int,
    private val initialUndersizedCount: Int,
    private val initialDuplicatePhotoCount: Int,
    private val launchContext: LaunchContext,
    private val telmeLixEditorFacade: TelmeLixEditorFacade,
    private val photoUploadConfiguration: FeedConfig,
    private val photoPreprocessingUseCase: PhotoPreprocessor,
    private val imageCroppingFacade: ImageCroppingCoordinator,
    private val carouselLayoutFacade: TelmeLixCropController,
    private val analyticsUseCase: TelmeLixEditorListener,
    onboardingPolicy: PermissivePhotoPolicy,
    norvaRelPolicy: DefaultPhotoTilePolicy,
    private val norvaRelEditorFacade: PhotoEditorController2,
    private val pendingEditorPhotosHolder: PhotoUploadTracker,
    private val pickerCoordinatorFacade: EditorPickerCoordinator,
    private val cropOrchestrationFacade: ImageCropController,
    private val completionFacade: PhotoSessionController,
    private val dimensionsFacade: TelmeLixStore,
) : BaseViewModel<TelmeLixEditorState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    TelmeLixEditorState(
        photoUploadConfiguration = photoUploadConfiguration,
        dimensions = photoUploadConfiguration.toTelmeLixDimensions(),
        undersizedPhotoCount = initialUndersizedCount,
        duplicatePhotoCount = initialDuplicatePhotoCount,
        headerBodyTextRes = when (launchContext) {
            // Both the header text and the completion button text are taken from the policy that
            // matches the launch context, so the two labels always come from the same policy.
            LaunchContext.ONBOARDING -> onboardingPolicy.maxTileSize
            LaunchContext.MANAGE_PHOTOS -> norvaRelPolicy.maxTileSize
        },
        completionButtonTextRes = when (launchContext) {
            LaunchContext.ONBOARDING -> onboardingPolicy.minTileSize
            LaunchContext.MANAGE_PHOTOS -> norvaRelPolicy.minTileSize
        },
        isNorvaRelContext = launchContext == LaunchContext.MANAGE_PHOTOS,
    ),
) {
    // Computed with the same test as isNorvaRelContext in the initial state, so the flag and the
    // state field agree from the start.
    private val isNorvaRelLaunch = launchContext == LaunchContext.MANAGE_PHOTOS

    // Index of a photo whose removal waits for the user's confirmation.
    private val selectedIndexState = MutableStateFlow<Int?>(null)

    // The same policy is passed to buildEditorState on every combined emission, so carousel rules
    // never switch during the view model's life.
    private val launchPolicy: PhotoTilePolicy = when (launchContext) {
        LaunchContext.ONBOARDING -> onboardingPolicy
        LaunchContext.MANAGE_PHOTOS -> norvaRelPolicy
    }

    // The collaborators get their counts, context flag and session before any photos are seeded or
    // any collector starts, so the first combined state already reflects this launch.
    init {
        pickerCoordinatorFacade.initializeCounts(isNorvaRelLaunch, initialUndersizedCount, initialDuplicatePhotoCount)

        cropOrchestrationFacade.setNorvaRelContext(isNorvaRelLaunch)

        completionFacade.startSession(isNorvaRelLaunch)

        when (launchContext) {
            LaunchContext.ONBOARDING -> {
                // Blank strings in the incoming data become null, and a crop region is parsed only
                // when its string is non-blank.
                val initialPhotos = photos.map { photo ->
                    InitialPhotoData(
                        uri = photo.uri,
                        cropRegion = photo.cropRegion.takeIf { it.isNotBlank() }?.let { CropRegion.parse(it) },
                        tileImageUri = photo.tileImageUri.takeIf { it.isNotBlank() },
                        caption = photo.caption.takeIf { it.isNotBlank() },
                        isPrimary = photo.isPrimary,
                    )
                }
                // Onboarding photos are seeded synchronously in init, so the editor list is filled
                // before the first combined state is built.
                telmeLixEditorFacade.setInitialPhotos(initialPhotos, targetIndex)
                pickerCoordinatorFacade.dismissInstructionBanner()
            }

            LaunchContext.MANAGE_PHOTOS -> {
                // finishEditing is called before collection starts, so the managed-photos state is
                // prepared before its first emission is read.
                norvaRelEditorFacade.finishEditing()
                viewModelScope.launch {
                    // Every emission is checked, not only the first. The list is seeded whenever a
                    // loaded emission arrives while the editor list is empty.
                    norvaRelEditorFacade.state.collect { norvaRelState ->
                        if (norvaRelState.isLoaded && telmeLixEditorFacade.state.value.photos.isEmpty()) {
                            // Only crop specs that pass isComplete reach the CropRegion block.
                            // Each !! there throws if its value is null, and the values are
                            // truncated to Int by toInt.
                            val initialPhotos = norvaRelState.photos.map { photo ->
                                InitialPhotoData(
                                    id = photo.id,
                                    uri = photo.uri,
                                    cropRegion = photo.cropSpec
                                        ?.takeIf { it.isComplete }
                                        ?.let { spec ->
                                            CropRegion(
                                                left = spec.left!!.toInt(),
                                                top = spec.top!!.toInt(),
                                                width = spec.width!!.toInt(),
                                                height = spec.height!!.toInt(),
                                            )
                                        },
                                    tileImageUri = null,
                                    caption = photo.caption,
                                    isPrimary = photo.isPrimary,
                                )
                            }
                            // This call passes false as a third argument, which the onboarding
                            // call omits. The picker then moves to the same targetIndex.
                            telmeLixEditorFacade.setInitialPhotos(initialPhotos, targetIndex, false)
                            pickerCoordinatorFacade.moveToPosition(targetIndex)
                        }
                    }
                }
            }
        }

        // Because of distinctUntilChanged, the event fires once per change to a positive count.
        // For example, 0 to 2 fires, a repeated 2 does not, and 2 to 3 fires again.
        viewModelScope.launch {
            telmeLixEditorFacade.state
                .map { it.duplicatePhotoCount }
                .distinctUntilChanged()
                .collect { count ->
                    if (count > 0) {
                        // photoCount reads the editor list at the moment of the emission, not when
                        // the duplicates were counted.
                        analyticsUseCase.onSavePressed(isNorvaRelLaunch, photoCount())
                    }
                }
        }

        viewModelScope.launch {
            // Nine flows are combined, which uses the Array overload of combine. Each value is
            // cast by its position, so this list order and the indices below must change together.
            // The result is emitted only after every flow has produced a value.
            combine(
                telmeLixEditorFacade.state,
                photoPreprocessingUseCase.state,
                imageCroppingFacade.state,
                carouselLayoutFacade.state,
                cropOrchestrationFacade.croppedImage,
                pickerCoordinatorFacade.state,
                norvaRelEditorFacade.state,
                dimensionsFacade.state,
                selectedIndexState,
            ) { values: Array<Any?> ->
                buildEditorState(
                    facadeState = values[0] as TelmeLixEditorFacadeState,
                    preprocessingState = values[1] as PhotoPreprocessingState,
                    croppingState = values[2] as ImageCroppingState,
                    carouselLayoutState = values[3] as CarouselLayoutState,
                    originalBitmap = values[4] as? Bitmap,
                    pickerState = values[5] as EditorPickerCoordinatorState,
                    norvaRelDataState = values[6] as NorvaRelEditorFacadeState,
                    isNorvaRelContext = isNorvaRelLaunch,
                    editorCarouselPolicyUseCase = launchPolicy,
                    photoUploadConfiguration = photoUploadConfiguration,
                    dimensions = values[7] as TelmeLixDimensions,
                    pendingDeleteSelfieVerifiedPhotoIndex = values[8] as? Int,
                )
            }.collect { setState(it) }
        }
    }

    // Object actions are matched by equality and data actions with is. Any action not listed falls
    // to else and is ignored.
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is SheetDismissed -> analyticsUseCase.onSheetDismissed(isNorvaRelLaunch, photoCount())
            is GenerateCrop -> cropOrchestrationFacade.generateCrop()
            is CancelCrop -> cropOrchestrationFacade.cancelCrop()
            is FinishProcessing -> cropOrchestrationFacade.finishProcessing()
            is StartCrop -> cropOrchestrationFacade.startCrop()
            is ApplyCropResult -> cropOrchestrationFacade.applyCropResult(action.result)
            is MarkManuallyAdjusted -> cropOrchestrationFacade.markManuallyAdjusted()
            is ApplyCropRegion -> carouselLayoutFacade.applyCropRegion(action.region)
            is PreviewCropRegion -> carouselLayoutFacade.previewCropRegion(action.region)
            is RotatePhoto -> onRotate()
            is CaptionDraftChanged -> telmeLixEditorFacade.setCaptionDraft(action.text)
            // EditPhoto, RotatePhoto and most list actions go through helpers that record
            // analytics before they call the facade.
            EditPhoto -> onEditPhoto()
            ConfirmRemovePhoto -> telmeLixEditorFacade.confirmRemovePhoto()
            is SelectIndex -> onSelectIndex(action.index)
            is PhotoSelected -> onPhotoSelected(action.index)
            RemoveAll -> onRemoveAll()
            Reorder -> onReorder()
            Continue -> onContinue()
            AddPhotos -> onAddPhotos()
            is AddPhotosResult -> pickerCoordinatorFacade.addPhotos(action.photos)
            NextStep -> onNextStep()
            ShowPrimaryError -> pickerCoordinatorFacade.showPrimaryError()
            DismissPrimaryError -> pickerCoordinatorFacade.dismissPrimaryError()
            ShowDuplicateBanner -> pickerCoordinatorFacade.showDuplicateBanner()
            is LoadPhoto -> norvaRelEditorFacade.loadPhoto(action.id)
            // The allowed count is computed from the current list size, so the picker for
            // replacing the primary photo is limited to what still fits.
            OpenPrimaryPicker -> {
                val maxAdditional = pickerCoordinatorFacade.getAllowedPhotoCount(telmeLixEditorFacade.state.value.photos.size)
                telmeLixEditorFacade.openPickerForPrimaryReplace(maxAdditional)
            }
            is RemovePhotoAndDismiss -> {
                // The photo is removed through the picker coordinator first, then the duplicate
                // banner is dismissed on the editor facade.
                pickerCoordinatorFacade.removePhoto(action.id)
                telmeLixEditorFacade.dismissDuplicateBanner()
            }
            NavigateNext -> navigateNext()
            // The pending index is read and cleared before onPhotoClicked runs. A second
            // ConsumeSelectedIndex then finds null and does nothing.
            ConsumeSelectedIndex -> {
                selectedIndexState.value?.let {
                    selectedIndexState.value = null
                    onPhotoClicked(it)
                }
            }
            // Clearing the index drops the pending removal without calling onPhotoClicked.
            ClearSelectedIndex -> selectedIndexState.value = null
            BackPressed -> sendCommand(CropSessionState.Back)
            DuplicateBannerDismissed -> pickerCoordinatorFacade.dismissDuplicateBanner()
            InstructionBannerDismissed -> pickerCoordinatorFacade.dismissInstructionBanner()
            else -> Unit
        }
    }

    // The command sent depends only on the launch context and not on the editor state.
    suspend fun navigateNext() {
        if (isNorvaRelLaunch) {
            sendCommand(TelmeLixEditorCommand.NorvaRelNext)
        } else {
            sendCommand(TelmeLixEditorCommand.OnboardingNext)
        }
    }

    // The analytics event depends on whether the caption draft is blank, checked before
    // finishEditing runs.
    fun onEditPhoto() {
        if (telmeLixEditorFacade.state.value.captionDraft.isBlank()) {
            analyticsUseCase.onReorderPhotos(isNorvaRelLaunch, photoCount())
        } else {
            analyticsUseCase.onFilterApplied(isNorvaRelLaunch, photoCount())
        }
        telmeLixEditorFacade.finishEditing()
    }

    // Records the analytics event, then calls discardChanges on the editor facade.
    fun onRotate() {
        analyticsUseCase.onCropStarted(isNorvaRelLaunch, photoCount())
        telmeLixEditorFacade.discardChanges()
    }

    // The event is recorded only when the index differs from the current selection, but
    // startCaptionEditing runs in both cases.
    fun onSelectIndex(index: Int) {
        if (index != telmeLixEditorFacade.state.value.selectedIndex) {
            analyticsUseCase.onReplacePhotoRequested(isNorvaRelLaunch, photoCount())
        }
        telmeLixEditorFacade.startCaptionEditing(index)
    }

    // An index outside the list returns without effect because getOrNull gives null. The analytics
    // calls pass true for the context, and every caller in this class is on the MANAGE_PHOTOS
    // path.
    fun onPhotoClicked(index: Int) {
        val clickedPhoto = telmeLixEditorFacade.state.value.photos.getOrNull(index) ?: return
        analyticsUseCase.onHelpOpened(true, photoCount())
        telmeLixEditorFacade.requestRemovePhoto(index)
        norvaRelEditorFacade.selectPhoto(clickedPhoto.id)
        analyticsUseCase.onPhotoPickerOpened(true, photoCount())
    }

    // The completion facade's current sessionState is sent as the command, so where navigation
    // goes depends on the session that started in init.
    suspend fun onNextStep() {
        analyticsUseCase.onPublishPressed(isNorvaRelLaunch, photoCount())
        sendCommand(completionFacade.sessionState)
    }

    fun onAddPhotos() {
        analyticsUseCase.onAddPhotosRequested(isNorvaRelLaunch, photoCount())
        telmeLixEditorFacade.savePhotos()
    }

    // Records the discard event, then clears the selection instead of removing photos.
    fun onRemoveAll() {
        analyticsUseCase.onDiscardPressed(isNorvaRelLaunch, photoCount())
        telmeLixEditorFacade.clearSelection()
    }

    // The duplicate banner is dismissed before the photo picker closes.
    fun onReorder() {
        analyticsUseCase.onRedoPressed(isNorvaRelLaunch, photoCount())
        pickerCoordinatorFacade.dismissDuplicateBanner()
        telmeLixEditorFacade.closePhotoPicker()
    }

    // The picker coordinator gets the count before savePhotos runs, so it sees the size from
    // before the save.
    fun onContinue() {
        analyticsUseCase.onPreviewOpened(isNorvaRelLaunch, photoCount())
        pickerCoordinatorFacade.onPhotoCountChanged(photoCount())
        telmeLixEditorFacade.savePhotos()
    }

    // The managed path has two outcomes at the photo limit: remove at once, or store the index in
    // selectedIndexState and wait for ConsumeSelectedIndex or ClearSelectedIndex.
    fun onPhotoSelected(index: Int) {
        if (isNorvaRelLaunch) {
            val clickedPhoto = telmeLixEditorFacade.state.value.photos.getOrNull(index) ?: return
            // The comparison is <, so with maxPhotos() = 6 a list of 5 photos takes this branch.
            // A full list of 6 goes to the else branch.
            val canAddMore = telmeLixEditorFacade.state.value.photos.size < photoUploadConfiguration.maxItems
            if (canAddMore) {
                analyticsUseCase.onRemovePhotoRequested(isNorvaRelLaunch, photoCount())
                analyticsUseCase.onPreviewClosed(isNorvaRelLaunch, photoCount())
                telmeLixEditorFacade.requestRemovePhoto(index)
            } else {
                // Verified status is read from the managed-photos state and matched by id, because
                // the editor list entries are looked up there by id.
                val allPhotos = norvaRelEditorFacade.state.value.photos
                val clickedManagePhoto = allPhotos.find { it.id == clickedPhoto.id }
                val verifiedCount = allPhotos.count { it.isSelfieVerified == true }
                // Removing the last verified photo needs a confirmation first.
                val canRemove = !(clickedManagePhoto?.isSelfieVerified == true) || (verifiedCount > 1) || !photoUploadConfiguration.isPinned
                // Example: when isPinned is true, a verified photo is removed at once if another
                // verified photo exists (count 2 is greater than 1). If it is the only one, its
                // index is stored instead. When isPinned is false, removal always goes ahead.
                if (canRemove) {
                    onPhotoClicked(index)
                } else {
                    selectedIndexState.value = index
                }
            }
        } else {
            // The onboarding path never waits for confirmation. Both branches end in
            // requestRemovePhoto, and only the recorded events differ.
            val canAddMore = telmeLixEditorFacade.state.value.photos.size <= photoUploadConfiguration.maxItems
            if (canAddMore) {
                analyticsUseCase.onRemovePhotoRequested(isNorvaRelLaunch, photoCount())
                analyticsUseCase.onPreviewClosed(isNorvaRelLaunch, photoCount())
                telmeLixEditorFacade.requestRemovePhoto(index)
            } else {
                analyticsUseCase.onHelpOpened(isNorvaRelLaunch, photoCount())
                telmeLixEditorFacade.requestRemovePhoto(index)
                analyticsUseCase.onPhotoPickerOpened(isNorvaRelLaunch, photoCount())
            }
        }
    }

    // Reads the list each time it is called. Callers invoke it before they mutate the list, so
    // events carry the count from before the change.
    private fun photoCount(): Int = telmeLixEditorFacade.state.value.photos.size

    // The shared collaborators are reset in every context, while the managed-photos holders are
    // cleared only for a MANAGE_PHOTOS launch. super.onCleared runs last, after all resets.
    override fun onCleared() {
        photoPreprocessingUseCase.reset()
        imageCroppingFacade.reset()
        carouselLayoutFacade.reset()
        pickerCoordinatorFacade.reset()
        cropOrchestrationFacade.reset()
        completionFacade.reset()
        if (isNorvaRelLaunch) {
            norvaRelEditorFacade.clear()
            pendingEditorPhotosHolder.reset()
        }
        super.onCleared()
    }

    // The create parameters match the per-launch constructor values, and the collaborator
    // dependencies are left out.
    interface Factory {
        fun create(
            photos: List<TelmeLixPhotoData>,
            targetIndex: Int,
            undersizedPhotoCount: Int,
            duplicatePhotoCount: Int,
            launchContext: LaunchContext,
        ): TelmeLixEditorViewModel
    }
}
