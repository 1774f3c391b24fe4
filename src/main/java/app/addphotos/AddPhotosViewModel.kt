/*
 * Runs the add-photos screen by keeping AddPhotosState in a StateFlow and turning picked URIs into
 * a selection result. When it is built, it starts loading retained photos in the background and
 * copies the preprocessor's progress into the state. isAvailable waits for that first load, then
 * loads the edited photos into a pending list. getSelectedPhotos hands that list out once.
 * addPhotos checks the photo count against columnCount both before and after preprocessing. clear
 * resets the preprocessor and cancels the scope, which stops both the load and the progress
 * mirroring.
 */
package app.addphotos

import app.telmelix.defaults.FeedConfig
import app.telmelix.upload2.PhotoPreprocessor
import app.telmelix.upload2.PhotoRepository
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AddPhotosViewModel(
    private val photoUploadConfiguration: FeedConfig,
    private val preprocessingUseCase: PhotoPreprocessor,
    private val retentionUseCase: PhotoRepository,
) : TelmeLixActions {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The state starts in checking mode, so the UI shows a checking state before the
     * retained-photo load finishes.
     */
    private val mutableState = MutableStateFlow(AddPhotosState(isCheckingRetainedPhotos = true))
    override val state = mutableState.asStateFlow()
    private val mutablePhotos = MutableStateFlow<List<TelmeLixPhotoData>>(emptyList())

    // Initial check for retained photos; the "checking" flag is cleared right away when there are none.
    private val photos = scope.async {
        val value = retentionUseCase.loadPhotos()
        if (value.isEmpty()) mutableState.update { it.copy(isCheckingRetainedPhotos = false) }
        // The list serves only as a completion signal. refreshPhotoState awaits it but then loads
        // the edited photos separately.
        value
    }

    init {
        preprocessingUseCase.state.onEach { value ->
            mutableState.update {
                it.copy(isPreprocessing = value.isProcessing, preprocessingProgress = value.progress)
            }
        }.launchIn(scope)
    }

    override suspend fun isAvailable(): Boolean = refreshPhotoState()

    override suspend fun addPhotos(uris: List<String>): TelmeLixSelectionResult = processPicked(uris)

    override fun getSelectedPhotos(): List<TelmeLixPhotoData> {
        mutableState.update { it.copy(hasPhotosForReview = false) }
        // getAndUpdate returns the pending list and empties it in one atomic step, so a second
        // call returns an empty list until refreshPhotoState runs again.
        return mutablePhotos.getAndUpdate { emptyList() }
    }

    override fun resumeAutoScroll() {
        mutableState.update { it.copy(showPhotoPickerModal = true, showInstructionBanner = true) }
    }

    override fun pauseAutoScroll() {
        mutableState.update {
            it.copy(
                showPhotoPickerModal = true,
                showInstructionBanner = true,
                showInsufficientPhotosDialog = false
            )
        }
    }

    override fun startAutoScroll() {
        mutableState.update { it.copy(showInstructionBanner = false) }
    }

    override fun stopAutoScroll() {
        mutableState.update { it.copy(showPhotoPickerModal = false) }
    }

    override fun clear() {
        preprocessingUseCase.reset()
        scope.cancel()
    }

    private suspend fun refreshPhotoState(): Boolean {
        // Awaiting the initial load first means its "no photos" update cannot land after, and
        // overwrite, the flags set below.
        photos.await()
        val value = retentionUseCase.loadEditedPhotos()
        mutablePhotos.value = value
        // The checking flag stays true whenever edited photos exist. It is cleared only when the
        // edited list is empty.
        mutableState.update { it.copy(isCheckingRetainedPhotos = value.isNotEmpty(), hasPhotosForReview = value.isNotEmpty()) }
        return value.isNotEmpty()
    }

    override fun onScrollEnded() {
        mutableState.update { it.copy(showInsufficientPhotosDialog = false) }
    }

    private suspend fun processPicked(uris: List<String>): TelmeLixSelectionResult {
        // This check runs before any preprocessing. For example, with columnCount 3, picking 2
        // URIs shows the dialog and returns InsufficientPhotos at once.
        if (uris.size < photoUploadConfiguration.columnCount) {
            mutableState.update { it.copy(showInsufficientPhotosDialog = true) }
            return TelmeLixSelectionResult.InsufficientPhotos
        }
        // The count is checked again after undersized photos are dropped. For example, 4 picked
        // with 2 under the minimum leaves 2, which is below 3, so the result is still
        // InsufficientPhotos.
        val value = preprocessingUseCase.preprocessPhotos(uris, photoUploadConfiguration.aspectRatio)
            .filter { !it.isUnderMinimumSize }
        if (value.size < photoUploadConfiguration.columnCount) {
            mutableState.update { it.copy(showInsufficientPhotosDialog = true) }
            return TelmeLixSelectionResult.InsufficientPhotos
        }
        // Only the first surviving photo is marked primary. A null crop region or tile URI becomes
        // empty through orEmpty.
        val selected = value.mapIndexed { index, photo ->
            TelmeLixPhotoData(
                uri = photo.uri,
                cropRegion = photo.cropRegion?.getSource().orEmpty(),
                tileImageUri = photo.tileImageUri.orEmpty(),
                isPrimary = index == 0
            )
        }
        // The undersized count is read from the preprocessor state before release is called.
        val undersized = preprocessingUseCase.state.value.undersizedPhotoCount
        preprocessingUseCase.release()
        return TelmeLixSelectionResult.NavigateToEditor(selected, undersized)
    }
}
