package telmelix.editor

import android.graphics.Bitmap
import app.base.viewmodel.UiState
import app.photopicker.CarouselLayoutState
import app.photopicker.ImageCroppingState
import app.telmelix.defaults.FeedConfig
import app.zenlarex.TelmeLixEditorItemViewState
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * State for the Editor screen. Populated by [buildEditorState].
 */
data class TelmeLixEditorState(
    val photos: ImmutableList<TelmeLixEditorItemViewState> = persistentListOf(),
    val selectedIndex: Int = 0,
    val isCaptionEditing: Boolean = false,
    val captionEditingIndex: Int? = null,
    val captionDraft: String = "",
    val maxCaptionLength: Int = 140,
    val showRemovePhotoSheet: Boolean = false,
    val showPhotoPicker: Boolean = false,
    val photoPickerMaxSelectable: Int = 2,
    val photoPickerReplaceIndex: Int? = null,
    val isPreprocessing: Boolean = false,
    val preprocessingProgress: Float = 0f,
    val photoUploadConfiguration: FeedConfig,
    val dimensions: TelmeLixDimensions,
    /** Cropping state */
    val isCropping: Boolean = false,
    val croppingState: ImageCroppingState = ImageCroppingState(),
    /** Carousel layout state */
    val carouselLayoutState: CarouselLayoutState = CarouselLayoutState(),
    /** Original bitmap for cropping */
    val originalBitmapForCrop: Bitmap? = null,
    val undersizedPhotoCount: Int = 0,
    val showDuplicateBanner: Boolean = false,
    val duplicateBannerKey: Int = 0,
    val duplicatePhotoCount: Int = 0,
    val completionButtonTextRes: Int = com.aa.swipe.R.string.ps_keep_these_photos,
    val headerBodyTextRes: Int = com.aa.swipe.R.string.telmelix_next_design,
    val isNorvaRelContext: Boolean = false,
    val hasPrimaryErrorEmptyCard: Boolean = false,
    val showInstructionBanner: Boolean = false,
    val instructionBannerPhotoCount: Int = 0,
    val pendingDeleteSelfieVerifiedPhotoIndex: Int? = null
) : UiState() {
    /** The editor has no photo left to show. */
    val showEmptyState: Boolean get() = photos.isEmpty()
}
