/*
 * Keeps the review grid as one state flow: photos in order, the grid slots built from them, banner
 * fields, and progress copied from the preprocessor. addPhotos sends URIs through the
 * preprocessor, then filters them, removes duplicates and caps the list before writing state.
 * Every change to the photo list passes through withSlots, which rebuilds slots and the remove
 * flag. After any change the first photo is primary. clear() cancels the scope that mirrors the
 * preprocessor's progress.
 */
package telmelix.review

import app.photopicker.TelmeLixEditorPhoto
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload2.PhotoAddItem
import app.telmelix.upload2.PhotoPreprocessor
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.photogrid.model.PhotoItem
import app.photogrid.model.ReviewItem
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Owns [ReviewGridState] mutations for the photo review/reorder grid.
 *
 * Collect [state] to observe changes. Call mutation
 * methods (e.g. [addPhotos], [removePhoto], [movePhoto]) to update state.
 */
class PhotoReviewViewModel(
    private val photoUploadConfiguration: FeedConfig,
    private val photoPreprocessingUseCase: PhotoPreprocessor,
) : PhotoReviewController {

    /**
     * Runs on Main.immediate under a SupervisorJob, so a failing child does not cancel its
     * siblings; clear() cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts with placeholder-only slots, since withSlots runs on the empty default state.
     */
    private val mutableState = MutableStateFlow(
        ReviewGridState().withSlots(),
    )
    override val state: StateFlow<ReviewGridState> = mutableState.asStateFlow()

    /**
     * Mirrors the preprocessor's processing flag, progress and undersized count into the grid
     * state while leaving photos and banner fields unchanged.
     */
    init {
        photoPreprocessingUseCase.state
            .onEach { preprocessing ->
                mutableState.update { current ->
                    current.copy(
                        isPreprocessing = preprocessing.isProcessing,
                        preprocessingProgress = preprocessing.progress,
                        undersizedPhotoCount = preprocessing.undersizedPhotoCount,
                    )
                }
            }
            .launchIn(scope)
    }

    /**
     * Only hides the duplicate banner; duplicateBannerKey and duplicatePhotoCount keep their
     * values.
     */
    override fun reset() {
        mutableState.update { current ->
            current.copy(
                showDuplicateBanner = false,
            )
        }
    }

    override fun cancelPreprocessing() = photoPreprocessingUseCase.release()

    /**
     * Preprocesses [uris], drops undersized photos, deduplicates by URI and
     * appends the remaining photos up to the configured capacity.
     */
    override suspend fun addPhotos(
        uris: List<String>,
    ): PhotoAddResult {
        val crop = photoUploadConfiguration.aspectRatio
        val validPhotos = photoPreprocessingUseCase.preprocessPhotos(
            uris = uris,
            crop = crop,
        ).filter { !it.isUndersized }

        // Empty when every photo was undersized or when uris was empty; the count comes from the
        // preprocessor's state rather than from the returned list.
        if (validPhotos.isEmpty()) {
            return PhotoAddResult.AllUndersized(
                undersizedPhotoCount = photoPreprocessingUseCase.state.value.undersizedPhotoCount,
            )
        }

        val maxItemCount = photoUploadConfiguration.maxItems
        val current = mutableState.value

        // Duplicates are matched by exact URI string against photos already in the grid and within
        // the incoming batch.
        val existingUris = current.photos.map(ReviewPhoto::uri).toSet()
        val dedupedIncomingPhotos = validPhotos.distinctBy(PhotoAddItem::uri)
        val uniqueIncomingPhotos = dedupedIncomingPhotos.filterNot { incoming ->
            existingUris.contains(incoming.uri)
        }
        // Counts in-batch repeats and matches against the grid together. Example: grid holds a and
        // b, valid batch is [b, c, c]; distinct gives [b, c], unique gives [c], so the count is 3
        // - 1 = 2.
        val duplicatePhotoCount = validPhotos.size - uniqueIncomingPhotos.size
        // The duplicate banner reappears here even though nothing is added. Raising the key makes
        // each report a new state value, even when the banner is already showing with the same
        // count.
        if (uniqueIncomingPhotos.isEmpty()) {
            mutableState.update { state ->
                state.copy(
                    showDuplicateBanner = duplicatePhotoCount > 0,
                    duplicateBannerKey = if (duplicatePhotoCount > 0) {
                        state.duplicateBannerKey + 1
                    } else {
                        state.duplicateBannerKey
                    },
                    duplicatePhotoCount = duplicatePhotoCount,
                ).withSlots()
            }
            return PhotoAddResult.OnlyDuplicates(
                duplicatePhotoCount = duplicatePhotoCount,
            )
        }

        // Index where the first new photo lands. Example: maxItems 10 and 8 photos give
        // targetIndex 8 and remaining capacity 2, so only the first two unique photos are kept.
        val targetIndex = current.photos.size
        val remainingCapacity = maxItemCount - targetIndex
        if (remainingCapacity <= 0) {
            // Reached only after preprocessing, dedup and the duplicate check; state is left
            // unchanged.
            return PhotoAddResult.NoCapacity
        }

        val nextPhotos = current.photos.toMutableList()
        nextPhotos.addAll(
            uniqueIncomingPhotos.take(remainingCapacity).map { photo ->
                ReviewPhoto(
                    id = UUID.randomUUID().toString(),
                    uri = photo.uri,
                    tileImageUri = photo.tileImageUri,
                    saliencyCropRegion = photo.cropRegion,
                )
            },
        )
        // Primary is always recomputed from position, so index 0 is primary no matter what the
        // earlier list held.
        val normalizedPhotos = nextPhotos.mapIndexed { index, photo ->
            photo.copy(isPrimary = index == 0)
        }
        // The undersized count reported in the result is read from the preprocessor before
        // release() is called on it.
        val undersizedPhotoCount = photoPreprocessingUseCase.state.value.undersizedPhotoCount
        photoPreprocessingUseCase.release()
        mutableState.update { state ->
            state.copy(
                photos = normalizedPhotos,
                showDuplicateBanner = duplicatePhotoCount > 0,
                duplicateBannerKey = if (duplicatePhotoCount > 0) {
                    state.duplicateBannerKey + 1
                } else {
                    state.duplicateBannerKey
                },
                duplicatePhotoCount = duplicatePhotoCount,
            ).withSlots()
        }
        // getPhotoData() reads the state just written, so the result carries the whole grid, not
        // just the new photos.
        return PhotoAddResult.PhotosAdded(
            photos = getPhotoData(),
            targetIndex = targetIndex,
            undersizedPhotoCount = undersizedPhotoCount,
            duplicatePhotoCount = duplicatePhotoCount,
        )
    }

    override fun clear() {
        scope.cancel()
    }

    /**
     * Out-of-range indices and same-index moves leave state untouched. Example: [A, B, C] moving 0
     * to 2 removes A to get [B, C], inserts it at 2 to get [B, C, A], and B becomes primary.
     */
    override fun movePhoto(fromIndex: Int, toIndex: Int) {
        mutableState.update { state ->
            if (fromIndex !in state.photos.indices ||
                toIndex !in state.photos.indices ||
                fromIndex == toIndex
            ) {
                return@update state
            }

            val reorderedPhotos = state.photos.toMutableList()
            val movedPhoto = reorderedPhotos.removeAt(fromIndex)
            reorderedPhotos.add(toIndex, movedPhoto)

            val normalizedPhotos = reorderedPhotos.mapIndexed { index, photo ->
                photo.copy(isPrimary = index == 0)
            }
            state.copy(photos = normalizedPhotos).withSlots()
        }
    }

    /**
     * Replaces all photos with [photos], preserving their order; the first one becomes primary.
     */
    override fun replacePhotos(photos: List<InitialReviewPhotoData>) {
        // distinctBy keeps the first photo for each URI, then the list is cut to maxItems. Every
        // call creates new ids, and all duplicate-banner fields are reset to zero or false.
        val maxItemCount = photoUploadConfiguration.maxItems
        val uniquePhotos = photos
            .distinctBy(InitialReviewPhotoData::uri)
            .take(maxItemCount)
        mutableState.update { state ->
            val reviewPhotos = uniquePhotos
                .mapIndexed { index, photo ->
                    ReviewPhoto(
                        id = UUID.randomUUID().toString(),
                        uri = photo.uri,
                        tileImageUri = photo.tileImageUri,
                        saliencyCropRegion = photo.cropRegion,
                        caption = photo.caption,
                        isPrimary = index == 0,
                    )
                }
            state.copy(
                photos = reviewPhotos,
                showDuplicateBanner = false,
                duplicateBannerKey = 0,
                duplicatePhotoCount = 0,
            ).withSlots()
        }
    }

    override fun removePhoto(index: Int) {
        val currentState = mutableState.value
        // Checks run on a snapshot taken before update. Removal is refused while the count is at
        // or below columnCount, the same limit that sets canRemovePhotos.
        if (index !in currentState.photos.indices) return
        if (currentState.photos.size <= photoUploadConfiguration.columnCount) return

        mutableState.update { state ->
            val updatedPhotos = state.photos.toMutableList()
            updatedPhotos.removeAt(index)
            val normalizedPhotos = updatedPhotos.mapIndexed { photoIndex, photo ->
                photo.copy(isPrimary = photoIndex == 0)
            }
            state.copy(photos = normalizedPhotos).withSlots()
        }
    }

    /**
     * Both manual and saliency crop regions are passed through as they are, with nothing merged.
     */
    override fun getPhotos(): List<TelmeLixEditorPhoto> =
        mutableState.value.photos.map { photo ->
            TelmeLixEditorPhoto(
                id = photo.id,
                uri = photo.uri,
                caption = photo.caption,
                tileImageUri = photo.tileImageUri,
                cropRegion = photo.saliencyCropRegion,
                manualCropRegion = photo.manualCropRegion,
                isPrimary = photo.isPrimary,
            )
        }

    override fun getPhotoData(): List<TelmeLixPhotoData> =
        mutableState.value.photos.map { photo ->
            val effectiveCropRegion = photo.manualCropRegion ?: photo.saliencyCropRegion
            TelmeLixPhotoData(
                uri = photo.uri,
                cropRegion = effectiveCropRegion?.serialize().orEmpty(),
                tileImageUri = photo.tileImageUri.orEmpty(),
                caption = photo.caption.orEmpty(),
                isPrimary = photo.isPrimary,
            )
        }

    // ---- Slot building ----

    private fun buildSlots(photos: List<ReviewPhoto>): ImmutableList<ReviewItem> {
        val maxItemCount = photoUploadConfiguration.maxItems
        // Placeholders fill the grid up to maxItems and drop to zero once photos reach or pass it.
        // Example: maxItems 10 and 3 photos give 7 placeholders, indexed 0 to 6.
        val placeholderCount = (maxItemCount - photos.size).coerceAtLeast(0)
        return buildList {
            // Photo slots come first in list order, each with its index, and placeholders follow.
            photos.forEachIndexed { index, photo ->
                add(
                    ReviewItem.PhotoSlot(
                        photo = PhotoItem(
                            id = photo.id,
                            uri = photo.uri,
                            tileImageUri = photo.tileImageUri,
                            cropRegion = photo.saliencyCropRegion,
                            manualCropRegion = photo.manualCropRegion,
                            caption = photo.caption,
                            isPrimary = photo.isPrimary,
                        ),
                        photoIndex = index,
                    ),
                )
            }
            repeat(placeholderCount) { placeholderIndex ->
                add(ReviewItem.Placeholder(placeholderIndex = placeholderIndex))
            }
        }.toImmutableList() // Convert to ImmutableList
    }

    // Rebuilds the grid slots and the removability flag from the current photos.
    private fun ReviewGridState.withSlots(): ReviewGridState =
        copy(
            slots = buildSlots(photos),
            canRemovePhotos = photos.size > photoUploadConfiguration.columnCount,
        )
}
