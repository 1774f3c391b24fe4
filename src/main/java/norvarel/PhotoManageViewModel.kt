/*
 * View model for the photo management section. It merges the grid store's state and the add-photos
 * controller's state into one view state, and turns UI actions into calls on those two or into
 * one-off commands. The view state follows the store only after Initialize arrives; until then it
 * holds just the defaults built from the upload configuration. Photos are shown in sort order,
 * with empty tiles filling up to the configured maximum. The slot at index 0 accepts only
 * primary-capable photos.
 */
package norvarel

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.consent.state.AddPhotosController
import app.consent.state.AddPhotosResult
import app.consent.state.NorvaRelStore
import app.photogrid.tile.TileSlot
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.ManagePhoto
import app.telmelix.upload.toTelmeLixDimensions
import app.ui.action.UiAction
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Drives the profile-edit photo section: the grid comes from [store], the picker and banners from
 * [addPhotosController], and the section's actions are routed to them. Moves are checked against
 * the primary slot, which only a primary-capable photo may take.
 */
class PhotoManageViewModel(
    private val store: NorvaRelStore,
    private val addPhotosController: AddPhotosController,
    private val photoUploadConfiguration: FeedConfig,
) : BaseViewModel<NorvaRelViewState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    NorvaRelViewState(
        photoUploadConfiguration = photoUploadConfiguration,
        dimensions = photoUploadConfiguration.toTelmeLixDimensions(),
    ),
) {
    /**
     * Set once by initialize, so a repeated Initialize does not start a second collector.
     */
    private var initialized = false
    /**
     * Keeps the undersized count hidden after the user dismisses it. It is cleared when the
     * controller's count returns to 0, so a later batch with undersized photos shows the notice
     * again.
     */
    private var undersizedDismissed = false

    override suspend fun handleAction(action: UiAction) {
        // Actions with no branch here, such as InfoClick or Select, do nothing.
        when (action) {
            is PhotoPickerAction.Initialize -> initialize()
            is PhotoPickerAction.RequestPicker -> addPhotosController.onPickerClosed()
            is PhotoPickerAction.ImagesPicked -> onImagesPicked(action.uris)
            is PhotoPickerAction.OpenUrl -> sendCommand(NorvaRelEvent.OpenPhotoGuidelines(action.url))
            is PhotoPickerAction.BannerDismissed -> addPhotosController.dismiss()
            is PhotoPickerAction.UndersizedPhotosDismissed -> {
                undersizedDismissed = true
                // Zeroes the count at once; the combine in initialize keeps it at zero on later
                // emissions while the flag stays set.
                setState(state.value.copy(undersizedPhotoCount = 0))
            }
            is PhotoPickerAction.SmartSortToggle -> {
                val current = state.value
                // Ignored while the toggle is disabled; otherwise flips the current value, e.g. on
                // becomes off.
                if (current.isSmartSortToggleEnabled) setState(current.copy(isSmartSortOn = !current.isSmartSortOn))
            }
        }
    }

    /** Whether the photo [photoId] may land at [position]: the first slot takes primary-capable photos only. */
    fun canMoveToPosition(photoId: String, position: Int): Boolean {
        // Only slot 0 is restricted. An id not found in the store gives false there, so an unknown
        // photo cannot take the first slot.
        if (position != 0) return true
        return store.state.value.photos.firstOrNull { it.id == photoId }?.isPrimaryCapable ?: false
    }

    fun onPhotoMoved(fromIndex: Int, toIndex: Int): Boolean {
        // Always reports success. The store applies the move, and the grid updates when the
        // store's new state flows through the combine in initialize.
        store.movePhoto(fromIndex, toIndex)
        return true
    }

    private fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // Each emission from either flow rebuilds the view state from the latest value of
            // both. combine emits nothing until both flows have emitted once.
            combine(store.state, addPhotosController.state) { gridState, addPhotosState ->
                val photos = gridState.photos.sortedBy { it.sortOrder }
                // Runs before the copy below, so a count that is back at zero clears the dismissal
                // in the same emission.
                if (addPhotosState.undersizedPhotoCount == 0) undersizedDismissed = false
                // availablePhotoCount is the free space: with maxItems 6 and 4 photos it is 2, and
                // more photos than maxItems gives 0 rather than a negative number.
                state.value.copy(
                    slots = toSlots(photos),
                    isLoading = gridState.isLoading,
                    showDuplicateBanner = gridState.duplicatePhotoDetected,
                    showInstructionBanner = addPhotosState.showInstructionBanner,
                    instructionBannerPhotoCount = addPhotosState.instructionBannerPhotoCount,
                    undersizedPhotoCount = if (undersizedDismissed) 0 else addPhotosState.undersizedPhotoCount,
                    showPhotoPicker = addPhotosState.showPhotoPicker,
                    photoPickerMaxSelectable = addPhotosState.photoPickerMaxSelectable,
                    availablePhotoCount = (photoUploadConfiguration.maxItems - photos.size).coerceAtLeast(0),
                )
            }.collect { setState(it) }
        }
    }

    private suspend fun onImagesPicked(uris: List<String>) {
        // The controller gets the uris and the current photo count. Each editor result becomes a
        // navigation command carrying the target index and the undersized count, while
        // NoValidPhotos and Skipped send nothing.
        when (val result = addPhotosController.addPhotosFromUris(uris, store.state.value.photos.size)) {
            is AddPhotosResult.AddPhotosToEditor ->
                sendCommand(NorvaRelEvent.NavigateToAddPhotosEditor(result.targetIndex, result.undersizedPhotoCount))
            is AddPhotosResult.ReplacePhotoInEditor ->
                sendCommand(NorvaRelEvent.NavigateToReplaceEditor(result.targetIndex, result.undersizedPhotoCount))
            is AddPhotosResult.NoValidPhotos, AddPhotosResult.Skipped -> Unit
        }
    }

    /** One tile per photo, in order, then empty tiles up to the configured maximum. */
    private fun toSlots(photos: List<ManagePhoto>) =
        (photos.mapIndexed { index, photo ->
            TileSlot.Photo(
                id = photo.id,
                displayUri = photo.localPath ?: photo.cdnUrl,
                caption = photo.caption,
                index = index,
                tileImageUri = photo.thumbnailUri,
                cropSpec = photo.cropSpec,
                showVerifiedBadge = photo.isSelfieVerified == true,
            )
        } + (photos.size until photoUploadConfiguration.maxItems).map { TileSlot.EmptySlot(it) })
            .toImmutableList()
}
