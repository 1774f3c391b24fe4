/*
 * Holds the photo editor's UI state in a single StateFlow and changes it only through atomic
 * update calls, one per user action. Photo lists arrive as initial data, picker results or
 * preprocessed uploads. Each is deduplicated by uri against itself and the current list, capped at
 * the configured maximum, and wrapped as editor photos with a fresh random id where none is given.
 * Several fields link calls in order: a remove request sets pendingRemoveIndex, clearSelection
 * turns it into pendingReplaceIndex plus a one-photo picker request, and replacePhotos then
 * consumes it. Caption edits keep a draft next to captionEditingIndex until they are committed or
 * dropped.
 */
package app.photopicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import app.imaging.BitmapCropper
import app.telmelix.crop.CropRegion
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload2.PreprocessedPhoto
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Implements the editor facade over the feed configuration. Its maxItems caps the list size,
 * columnCount sets the threshold for direct removal, and maxDurationMs limits caption length. The
 * context is used only to write crop tiles to the cache.
 */
open class PhotoPickerPresenter(
    private val photoUploadConfiguration: FeedConfig,
    private val context: Context
) : TelmeLixEditorFacade {

    /**
     * Single source of truth. Every mutation goes through update, which re-runs its lambda if the
     * state changed concurrently, so the lambdas here stay free of side effects.
     */
    private val mutableState = MutableStateFlow(TelmeLixEditorFacadeState())

    /**
     * Read-only view for observers. StateFlow skips values equal to the current one, so a branch
     * that returns the same state emits nothing.
     */
    override val state: StateFlow<TelmeLixEditorFacadeState> = mutableState.asStateFlow()

    /**
     * Hides the duplicate banner and zeroes its count but leaves duplicateBannerKey as it is, so
     * the next duplicate event still gets a new key.
     */
    override fun dismissRemovePhotoSheet() {
        mutableState.update {
            it.copy(
                showDuplicateBanner = false,
                duplicatePhotoCount = 0
            )
        }
    }

    /**
     * Leaves caption editing without writing the draft back to the photo; when nothing is being
     * edited the state is returned unchanged.
     */
    override fun confirmRemovePhoto() {
        mutableState.update {
            if (it.captionEditingIndex == null) {
                it
            } else {
                it.copy(
                    captionEditingIndex = null,
                    captionDraft = ""
                )
            }
        }
    }

    /**
     * Drops any outstanding picker request; pendingReplaceIndex stays set.
     */
    override fun cancelRemovePhoto() {
        mutableState.update {
            it.copy(photoPickerRequest = null)
        }
    }

    /**
     * Closes the remove confirmation sheet and forgets which index it was for, without removing
     * anything.
     */
    override fun dismissDuplicateBanner() {
        mutableState.update {
            it.copy(
                showRemovePhotoSheet = false,
                pendingRemoveIndex = null
            )
        }
    }

    /**
     * Opens the picker for as many photos as still fit. Example: maxItems 10 with 7 photos gives
     * maxSelectable 3; with 10 or more photos nothing changes.
     */
    override fun savePhotos() {
        mutableState.update {
            val remaining = photoUploadConfiguration.maxItems - it.photos.size
            if (remaining <= 0) {
                it
            } else {
                it.copy(photoPickerRequest = PhotoPickerRequest(replaceIndex = null, maxSelectable = remaining))
            }
        }
    }

    override fun setCaptionDraft(text: String) {
        // Truncates the text to the configured maxDurationMs as a character count before the state
        // is read; if no caption is being edited, the draft is discarded.
        val trimmed = text.take(photoUploadConfiguration.maxDurationMs)
        mutableState.update {
            if (it.captionEditingIndex == null) {
                it
            } else {
                it.copy(captionDraft = trimmed)
            }
        }
    }

    /**
     * Only moves the selection. The call is ignored while a caption is being edited, when the
     * index is outside 0..photos.size (upper bound inclusive), or when that index is already
     * selected.
     */
    override fun startCaptionEditing(index: Int) {
        mutableState.update {
            if (it.captionEditingIndex != null || index !in 0..it.photos.size || it.selectedIndex == index) {
                it
            } else {
                it.copy(selectedIndex = index)
            }
        }
    }

    // ── State mutations ────────────────────────────────────────────────────────

    override fun setInitialPhotos(
        photos: List<InitialPhotoData>,
        targetIndex: Int,
        enforceMaxCount: Boolean
    ) {
        val maxItems = photoUploadConfiguration.maxItems
        // Keeps the first occurrence of each uri, then caps the list at maxItems only when asked
        // to.
        val uniquePhotos = photos.distinctBy { it.uri }
        val boundedPhotos = if (enforceMaxCount) uniquePhotos.take(maxItems) else uniquePhotos
        // Clamps the target into the bounded list; for an empty list the range collapses to 0..0.
        // Example: 3 photos with target 5 gives 2.
        val boundedIndex = targetIndex
            .coerceIn(0, (boundedPhotos.size - 1).coerceAtLeast(0))

        // Resets everything except the duplicate photo count.
        mutableState.update { current ->
            current.copy(
                photos = boundedPhotos.map { photo ->
                    TelmeLixEditorPhoto(
                        id = photo.id ?: UUID.randomUUID().toString(),
                        uri = photo.uri,
                        caption = photo.caption,
                        tileImageUri = photo.tileImageUri,
                        saliencyCropRegion = photo.cropRegion,
                        isPrimary = photo.isPrimary,
                    )
                },
                selectedIndex = boundedIndex,
                captionEditingIndex = null,
                captionDraft = "",
                showRemovePhotoSheet = false,
                pendingRemoveIndex = null,
                pendingReplaceIndex = null,
                photoPickerRequest = null,
                showDuplicateBanner = false,
                duplicateBannerKey = 0,
            )
        }
    }

    override fun clearSelection() {
        // Turns a pending removal into a replacement. The sheet closes, the index moves to
        // pendingReplaceIndex, and a single-photo picker request targets that slot, whose result
        // replacePhotos picks up. Without a pending removal the state is unchanged.
        mutableState.update { current ->
            val removeIndex = current.pendingRemoveIndex ?: return@update current
            current.copy(
                showRemovePhotoSheet = false,
                pendingRemoveIndex = null,
                pendingReplaceIndex = removeIndex,
                photoPickerRequest = PhotoPickerRequest(
                    replaceIndex = removeIndex,
                    maxSelectable = 1,
                ),
            )
        }
    }

    override fun closePhotoPicker() {
        // Toggles caption editing for the selected photo. If that photo is already being edited,
        // the draft is dropped; otherwise editing starts with the draft seeded from its caption,
        // or empty. An out-of-range selection leaves the state unchanged.
        mutableState.update { current ->
            val selectedIndex = current.selectedIndex
            if (selectedIndex !in current.photos.indices) {
                current
            } else if (current.captionEditingIndex == selectedIndex) {
                current.copy(captionEditingIndex = null, captionDraft = "")
            } else {
                current.copy(
                    captionEditingIndex = selectedIndex,
                    captionDraft = current.photos[selectedIndex].caption.orEmpty()
                )
            }
        }
    }

    override fun requestRemovePhoto(index: Int) {
        mutableState.update { current ->
            if (index !in current.photos.indices) return@update current
            // With no more photos than columnCount, removal waits for confirmation through the
            // sheet; above that count the photo is removed at once. Example: columnCount 3 with 3
            // photos shows the sheet; 4 photos are reduced to 3 immediately.
            if (current.photos.size <= photoUploadConfiguration.columnCount) {
                current.copy(
                    showRemovePhotoSheet = true,
                    pendingRemoveIndex = index
                )
            } else {
                removePhotoAt(current, index)
            }
        }
    }

    override fun replacePhotos(photos: List<PreprocessedPhoto>) {
        // An empty picker result only cancels any pending replacement.
        if (photos.isEmpty()) {
            mutableState.update { it.copy(pendingReplaceIndex = null) }
            return
        }
        mutableState.update { current ->
            val existingUris = current.photos.map { it.uri }.toSet()
            val uniquePhotos = photos.distinctBy { it.uri }.filter { it.uri !in existingUris }
            val replaceIndex = current.pendingReplaceIndex
            // Counts both repeats within the batch and uris already in the list. Example: 4
            // inputs, where two share a uri and one is already present, give 2 unique photos and a
            // duplicateCount of 2.
            val duplicateCount = photos.size - uniquePhotos.size

            // Every input was a duplicate, so nothing is added. The banner still shows and its key
            // increments, so a repeat of the same count still produces a distinct state.
            if (uniquePhotos.isEmpty()) {
                return@update current.copy(
                    pendingReplaceIndex = null,
                    showDuplicateBanner = duplicateCount > 0,
                    duplicateBannerKey = if (duplicateCount > 0) {
                        current.duplicateBannerKey + 1
                    } else {
                        current.duplicateBannerKey
                    },
                    duplicatePhotoCount = duplicateCount,
                )
            }

            val updated = current.photos.toMutableList()
            // A valid pending slot is overwritten in place by the first unique photo, with a new
            // id, no caption and default flags; the rest are appended only while room remains
            // under maxItems.
            if (replaceIndex != null && updated.indices.contains(replaceIndex)) {
                val first = uniquePhotos.first()
                updated[replaceIndex] = TelmeLixEditorPhoto(
                    id = UUID.randomUUID().toString(),
                    uri = first.uri,
                    caption = null,
                    tileImageUri = first.tileImageUri,
                    saliencyCropRegion = first.cropRegion,
                )
                // The in-place swap leaves the size unchanged, so space is measured against the
                // full list. Any surplus beyond it is dropped without being counted as duplicates.
                val space = photoUploadConfiguration.maxItems - updated.size
                if (space > 0) {
                    updated.addAll(
                        uniquePhotos.drop(1).take(space).map {
                            TelmeLixEditorPhoto(
                                id = UUID.randomUUID().toString(),
                                uri = it.uri,
                                tileImageUri = it.tileImageUri,
                                saliencyCropRegion = it.cropRegion,
                            )
                        }
                    )
                }
            } else {
                // With no usable replace slot (null, or out of range after a removal), unique
                // photos are appended up to the free space.
                val space = photoUploadConfiguration.maxItems - updated.size
                if (space > 0) {
                    updated.addAll(
                        uniquePhotos.take(space).map {
                            TelmeLixEditorPhoto(
                                id = UUID.randomUUID().toString(),
                                uri = it.uri,
                                tileImageUri = it.tileImageUri,
                                saliencyCropRegion = it.cropRegion,
                            )
                        }
                    )
                }
            }

            current.copy(
                photos = updated,
                selectedIndex = current.selectedIndex.coerceIn(0, updated.size),
                pendingReplaceIndex = null,
                showDuplicateBanner = duplicateCount > 0,
                duplicateBannerKey = if (duplicateCount > 0) current.duplicateBannerKey + 1 else current.duplicateBannerKey,
                duplicatePhotoCount = duplicateCount,
            )
        }
    }

    override fun replacePhotoAt(index: Int, photos: List<InitialPhotoData>) {
        // Inserts unique new photos at the index, clamped to 0..size, keeping their given ids,
        // captions and primary flags. Nothing happens when the list is full or every input is a
        // duplicate, and duplicates raise no banner here.
        mutableState.update { current ->
            val existingUris = current.photos.map { it.uri }.toSet()
            val uniquePhotos = photos.distinctBy { it.uri }.filter { it.uri !in existingUris }
            
            // Free slots are counted before insertion and toAdd is cut to that number. Example:
            // maxItems 10 with 8 photos and 5 unique inputs inserts 2.
            val space = photoUploadConfiguration.maxItems - current.photos.size
            if (space <= 0 || uniquePhotos.isEmpty()) return@update current
            
            val toAdd = uniquePhotos.take(space)
            val updated = current.photos.toMutableList()
            updated.addAll(
                index.coerceIn(0, updated.size),
                toAdd.map {
                    TelmeLixEditorPhoto(
                        id = it.id ?: UUID.randomUUID().toString(),
                        uri = it.uri,
                        caption = it.caption,
                        tileImageUri = it.tileImageUri,
                        saliencyCropRegion = it.cropRegion,
                        isPrimary = it.isPrimary,
                    )
                }
            )
            
            current.copy(
                photos = updated,
                selectedIndex = index.coerceIn(0, updated.size - 1),
            )
        }
    }

    override fun openPickerForPrimaryReplace(maxSelectable: Int) {
        // Opens a picker with no target slot, using maxSelectable exactly as the caller passes it.
        mutableState.update { current ->
            current.copy(
                photoPickerRequest = PhotoPickerRequest(
                    replaceIndex = null,
                    maxSelectable = maxSelectable
                )
            )
        }
    }

    override fun appendPhotos(photos: List<InitialPhotoData>) {
        mutableState.update { current ->
            val existingUris = current.photos.map { it.uri }.toSet()
            val uniquePhotos = photos.distinctBy { it.uri }.filter { it.uri !in existingUris }
            val space = photoUploadConfiguration.maxItems - current.photos.size
            
            // The banner fields are updated whether or not anything is added, so a full list still
            // reports duplicates. Unique photos beyond the free space are dropped without being
            // counted.
            val duplicateCount = photos.size - uniquePhotos.size
            
            if (space > 0 && uniquePhotos.isNotEmpty()) {
                val toAdd = uniquePhotos.take(space)
                current.copy(
                    photos = current.photos + toAdd.map {
                        TelmeLixEditorPhoto(
                            id = it.id ?: UUID.randomUUID().toString(),
                            uri = it.uri,
                            caption = it.caption,
                            tileImageUri = it.tileImageUri,
                            saliencyCropRegion = it.cropRegion,
                            isPrimary = it.isPrimary,
                        )
                    },
                    showDuplicateBanner = duplicateCount > 0,
                    duplicateBannerKey = if (duplicateCount > 0) current.duplicateBannerKey + 1 else current.duplicateBannerKey,
                    duplicatePhotoCount = duplicateCount
                )
            } else {
                current.copy(
                    showDuplicateBanner = duplicateCount > 0,
                    duplicateBannerKey = if (duplicateCount > 0) current.duplicateBannerKey + 1 else current.duplicateBannerKey,
                    duplicatePhotoCount = duplicateCount
                )
            }
        }
    }

    override fun replacePhoto(index: Int, photo: InitialPhotoData) {
        // Overwrites one slot in place and selects it; an out-of-range index is ignored. Clearing
        // pendingReplaceIndex means a later replacePhotos result is appended rather than
        // overwriting a slot.
        mutableState.update { current ->
            if (index !in current.photos.indices) return@update current
            val updated = current.photos.toMutableList()
            updated[index] = TelmeLixEditorPhoto(
                id = photo.id ?: UUID.randomUUID().toString(),
                uri = photo.uri,
                caption = photo.caption,
                tileImageUri = photo.tileImageUri,
                saliencyCropRegion = photo.cropRegion,
                isPrimary = photo.isPrimary,
            )
            current.copy(
                photos = updated,
                selectedIndex = index.coerceIn(0, updated.lastIndex),
                pendingReplaceIndex = null,
            )
        }
    }

    override fun finishEditing() {
        // Clears pendingReplaceIndex so the next replacePhotos call appends instead of overwriting
        // a slot.
        mutableState.update { it.copy(pendingReplaceIndex = null) }
    }

    override fun discardChanges() {
        // Commits the caption draft to the photo being edited and ends editing; with nothing being
        // edited, or a stale index, the state is unchanged.
        mutableState.update { current ->
            val editingIndex = current.captionEditingIndex ?: return@update current
            if (editingIndex !in current.photos.indices) return@update current
            // The draft is trimmed, and a blank result becomes a null caption rather than an empty
            // string.
            val draft = current.captionDraft.trim().takeIf { it.isNotEmpty() }
            val updated = current.photos.toMutableList()
            updated[editingIndex] = updated[editingIndex].copy(caption = draft)
            current.copy(
                photos = updated,
                captionEditingIndex = null,
                captionDraft = ""
            )
        }
    }

    override suspend fun applyCrop(selectedIndex: Int, croppedRegion: RectF, croppedBitmap: Bitmap) {
        // Writes the cropped bitmap to the cache on the IO dispatcher before touching state,
        // keeping the file write out of the update lambda, which may be re-run.
        val tileUri = withContext(Dispatchers.IO) {
            BitmapCropper.saveCropToCache(
                context, croppedBitmap, "manual_crop_${UUID.randomUUID()}"
            )
        }
        mutableState.update { state ->
            val currentPhotos = state.photos.toMutableList()
            // The list may have changed during the suspension. If the index no longer exists the
            // result is dropped, although the cached file has already been written.
            val photo = currentPhotos.getOrNull(selectedIndex) ?: return@update state
            // Scales the crop offsets by the ratio of bitmap size to region size. Example: left
            // 100, region width 400 and bitmap width 800 give left 200; width and height are taken
            // from the bitmap itself.
            val cropRegion = CropRegion(
                left = (croppedRegion.left * croppedBitmap.width / croppedRegion.width()).toInt(),
                top = (croppedRegion.top * croppedBitmap.height / croppedRegion.height()).toInt(),
                width = croppedBitmap.width,
                height = croppedBitmap.height,
            )
            // The saliency region is kept; the manual region and new tile are set alongside it.
            currentPhotos[selectedIndex] = photo.copy(
                tileImageUri = tileUri,
                manualCropRegion = cropRegion,
            )
            state.copy(photos = currentPhotos)
        }
    }

    // ── Private helpers ────────────────────────────────────────────────────────

    private fun removePhotoAt(
        current: TelmeLixEditorFacadeState,
        index: Int
    ): TelmeLixEditorFacadeState {
        val updated = current.photos.toMutableList()
        // The caller has already checked that the index is within bounds.
        updated.removeAt(index)
        // With room under maxItems, the selection may point one past the last photo; on a full
        // list it is capped to the last index, or 0 when empty. Example: maxItems 10 with 4 photos
        // left turns selection 6 into 4.
        val selectedMax = if (updated.size < photoUploadConfiguration.maxItems) {
            updated.size
        } else {
            (updated.size - 1).coerceAtLeast(0)
        }
        val newSelected = current.selectedIndex.coerceAtMost(selectedMax)
        // Keeps caption editing on the same photo: editing the removed photo ends, and later
        // indexes shift down by one.
        val newEditing = current.captionEditingIndex?.let { editing ->
            when {
                editing == index -> null
                editing > index -> editing - 1
                else -> editing
            }
        }

        return current.copy(
            photos = updated,
            selectedIndex = newSelected,
            captionEditingIndex = newEditing,
            captionDraft = if (newEditing == null) "" else current.captionDraft,
        )
    }
}
