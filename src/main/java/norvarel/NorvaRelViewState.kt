/*
 * Holds the immutable state of a photo grid screen: tile slots, banner and sheet visibility,
 * picker limits, smart sort toggle flags and dialog state. Its defaults describe a screen that is
 * still loading and shows nothing else.
 */
package norvarel

import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.photogrid.tile.TileSlot
import app.telmelix.defaults.PhotoTileDimens
import app.telmelix.defaults.FeedConfig
import app.base.viewmodel.UiState

/**
 * photoUploadConfiguration and dimensions have no default, so every instance must supply them.
 */
data class NorvaRelViewState(
    val slots: ImmutableList<TileSlot> = persistentListOf(),
    val showPrimaryPhotoBanner: Boolean = false,
    val showDuplicateBanner: Boolean = false,
    val showInstructionBanner: Boolean = false,
    val showRemovePhotoSheet: Boolean = false,
    val pendingDeleteSelfieVerifiedPhotoIndex: Int? = null,
    val isLoading: Boolean = true,
    val canRemovePhotos: Boolean = true,
    val photoUploadConfiguration: FeedConfig,
    val dimensions: TelmeLixDimensions,
    val showPhotoPicker: Boolean = false,
    val photoPickerMaxSelectable: Int = 1,
    val availablePhotoCount: Int = 0,
    val instructionBannerPhotoCount: Int = 0,
    val undersizedPhotoCount: Int = 0,
    val showSmartSortToggle: Boolean = false,
    val isSmartSortOn: Boolean = false,
    val isSmartSortToggleEnabled: Boolean = false,
    val instruction: Int = PhotoTileDimens.defaultInstruction,
    val showInstruction: Boolean = true,
    val showInfoDialog: Boolean = false,
    val infoDialogState: NorvaRelInfoDialogState = NorvaRelInfoDialogState(),
    /** The action waiting for confirmation in the secondary action dialog, if any. */
    val secondaryAction: PhotoPickerAction? = null
) : UiState() {
    /**
     * Because && binds tighter than ||, this is true whenever the toggle is hidden, and otherwise
     * only when the toggle is enabled and off; for example, shown, enabled and off gives true,
     * while shown and already on gives false.
     */
    val isSmartSortPromptNeeded: Boolean
        get() = !showSmartSortToggle || isSmartSortToggleEnabled && !isSmartSortOn
}
