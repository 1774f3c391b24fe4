/*
 * Builds one immutable editor screen state from the facade, picker, preprocessing, cropping and
 * carousel states. In the NorvaRel context, photos from the NorvaRel data are first indexed by id.
 * Each facade photo is then joined to its entry by id, which gives it an overlay, upload details
 * and its action flags. Screen-level flags and banners are then merged from the facade and picker
 * states. It reads its inputs, changes none of them and keeps no state between calls.
 */
package telmelix.editor

import android.graphics.Bitmap
import app.consent.state.NorvaRelFlowType
import app.photopicker.CarouselLayoutState
import app.photopicker.EditorPickerCoordinatorState
import app.photopicker.ImageCroppingState
import app.photopicker.NorvaRelEditorFacadeState
import app.photopicker.NorvaRelEditorPhoto
import app.photopicker.TelmeLixEditorFacadeState
import app.photopicker.PhotoTilePolicy
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload2.PhotoPreprocessingState
import app.zenlarex.TelmeLixEditorItemViewState
import app.zenlarex.OverlayState
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.collections.immutable.toImmutableList

@Suppress("LongParameterList")
fun buildEditorState(
    facadeState: TelmeLixEditorFacadeState,
    preprocessingState: PhotoPreprocessingState,
    croppingState: ImageCroppingState,
    carouselLayoutState: CarouselLayoutState,
    originalBitmap: Bitmap?,
    pickerState: EditorPickerCoordinatorState,
    norvaRelDataState: NorvaRelEditorFacadeState,
    isNorvaRelContext: Boolean,
    editorCarouselPolicyUseCase: PhotoTilePolicy,
    photoUploadConfiguration: FeedConfig,
    dimensions: TelmeLixDimensions,
    pendingDeleteSelfieVerifiedPhotoIndex: Int?
): TelmeLixEditorState {
    // Outside the NorvaRel context this map stays empty, so every lookup below returns null and
    // each item falls back to its facade values with OverlayState.NONE. A duplicate id keeps the
    // later photo.
    val norvaRelById = LinkedHashMap<String, NorvaRelEditorPhoto>()
    if (isNorvaRelContext) {
        for (mp in norvaRelDataState.photos) {
            norvaRelById[mp.id] = mp
        }
    }

    // Outside the manage photos context actions are always open; inside it, only once its data is loaded.
    val isActionsContextOpen = !isNorvaRelContext || norvaRelDataState.isLoaded

    // Photo order and count follow the facade list. A NorvaRel photo whose id matches no facade
    // photo is not shown.
    val photos = facadeState.photos.map { item ->
            val mp = norvaRelById[item.id]
            val overlay = mp?.overlay ?: OverlayState.NONE
            // The policy's transient-overlay check marks a placeholder tile, and that same flag
            // drives showRemoveButton below.
            val isPlaceholder = editorCarouselPolicyUseCase.isOverlayTransient(overlay)
            // The tile image prefers the NorvaRel URI over the facade one. Actions need both an
            // open context and an overlay the policy treats as none. For example, a loaded context
            // with a transient overlay gives a disabled tile that shows the remove button.
            TelmeLixEditorItemViewState(
                id = item.id,
                uri = item.uri,
                caption = item.caption,
                hasCaption = !item.caption.isNullOrBlank(),
                tileImageUri = mp?.tileImageUri ?: item.tileImageUri,
                saliencyCropRegion = item.saliencyCropRegion,
                manualCropRegion = item.manualCropRegion,
                hasSaliencyApplied = item.saliencyCropRegion != null,
                overlay = overlay,
                actionsEnabled = isActionsContextOpen && editorCarouselPolicyUseCase.hasNoOverlay(overlay),
                showRemoveButton = isPlaceholder,
                isLocalPhoto = isActionsContextOpen &&
                    editorCarouselPolicyUseCase.isLocalSource(mp?.source),
                uploadProgress = mp?.uploadProgress,
                localPath = mp?.localPath
            )
        }.toImmutableList()

    val pickerRequest = facadeState.photoPickerRequest
    // The picker shows whenever a request exists, and 2 is the selectable limit only when there is
    // none. The primary-error empty card needs all four conditions: the NorvaRel context, an error
    // not dismissed in the picker, a primary error and the UNDER_SIX type.
    return TelmeLixEditorState(
        photos = photos,
        selectedIndex = facadeState.selectedIndex.coerceIn(0, photos.size),
        isCaptionEditing = facadeState.captionEditingIndex != null,
        captionEditingIndex = facadeState.captionEditingIndex,
        captionDraft = facadeState.captionDraft,
        maxCaptionLength = photoUploadConfiguration.maxDurationMs,
        showRemovePhotoSheet = facadeState.showRemovePhotoSheet,
        showPhotoPicker = pickerRequest != null,
        photoPickerMaxSelectable = pickerRequest?.maxSelectable ?: 2,
        photoPickerReplaceIndex = pickerRequest?.replaceIndex,
        isPreprocessing = preprocessingState.isProcessing,
        preprocessingProgress = preprocessingState.progress,
        photoUploadConfiguration = photoUploadConfiguration,
        dimensions = dimensions,
        isCropping = croppingState.isCropping,
        croppingState = croppingState,
        carouselLayoutState = carouselLayoutState,
        originalBitmapForCrop = originalBitmap,
        undersizedPhotoCount = pickerState.undersizedBannerCount,
        showDuplicateBanner =
            facadeState.showDuplicateBanner || pickerState.incomingDuplicateBannerCount > 0,
        duplicateBannerKey =
            if (pickerState.incomingDuplicateBannerCount > 0) {
                // A positive incoming count wins as the banner key. For example, incoming 3 gives
                // key 3, while incoming 0 falls back to the facade key. The duplicate count works
                // the other way round: facade 0 with incoming 2 gives 2, while facade 4 gives 4
                // whatever the incoming count.
                pickerState.incomingDuplicateBannerCount
            } else {
                facadeState.duplicateBannerKey
            },
        duplicatePhotoCount =
            facadeState.duplicatePhotoCount
                .takeIf { it > 0 }
                ?: pickerState.incomingDuplicateBannerCount,
        completionButtonTextRes = editorCarouselPolicyUseCase.minTileSize,
        headerBodyTextRes = editorCarouselPolicyUseCase.maxTileSize,
        isNorvaRelContext = isNorvaRelContext,
        hasPrimaryErrorEmptyCard = isNorvaRelContext &&
            !pickerState.primaryErrorDismissed &&
                norvaRelDataState.hasPrimaryError &&
                norvaRelDataState.primaryErrorType == NorvaRelFlowType.UNDER_SIX,
        showInstructionBanner = pickerState.showInstructionBanner,
        instructionBannerPhotoCount = pickerState.instructionBannerPhotoCount,
        pendingDeleteSelfieVerifiedPhotoIndex = pendingDeleteSelfieVerifiedPhotoIndex
    )
}
