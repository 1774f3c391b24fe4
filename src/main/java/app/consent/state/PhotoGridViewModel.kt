/*
 * Merges the repository's server photos with upload-queue items into one ordered grid, publishes
 * it as a StateFlow, and writes order and primary-photo changes back to the repository. Three
 * pipelines started in init drive the state: one rebuilds the list whenever any source emits, one
 * detects that all uploads have finished and then signals and syncs, and one flags duplicate-photo
 * failures. User actions update the local state first and then launch repository writes on the
 * same scope. The set of dismissed IDs is shared between dismissPhotoAt and buildPhotoList.
 */
package app.consent.state

import app.telmelix.PhotoRepository
import app.telmelix.UploadQueue
import app.telmelix.upload.ManagePhoto
import app.telmelix.upload.PhotoSource
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadStatus
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

open class PhotoGridViewModel(
  private val repository: PhotoRepository,
  private val uploadEngine: UploadQueue,
  private val primaryPhotoUseCase: PrimaryPhotoManager,
) : NorvaRelStore {
  /**
   * SupervisorJob keeps one failed child from cancelling the others; clear() cancels this scope,
   * which stops every pipeline and pending write launched here.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private val mutableState = MutableStateFlow(NorvaRelState())
  override val state: StateFlow<NorvaRelState> = mutableState.asStateFlow()
  /**
   * The single extra buffer slot lets tryEmit succeed when no collector is suspended; while the
   * slot is full, tryEmit returns false and that signal is dropped.
   */
  private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  private val refreshFlow: SharedFlow<Unit> = refreshChannel.asSharedFlow()

  /**
   * Holds photos removed locally whose server delete has not returned yet, so a repository
   * emission in the meantime cannot bring them back into the grid.
   */
  private val dismissedIds: MutableSet<String> = mutableSetOf()

  init {
    combine(
      repository.observePhotos(),
      uploadEngine.observeItems(),
      repository.observeUploading(),
    ) { photos, items, uploading ->
      val list = buildPhotoList(photos, items)
      mutableState.update {
        it.copy(photos = list, isLoading = uploading)
      }
    }
      .launchIn(scope)

    // With distinctUntilChanged and filter, this fires only on a false-to-true change; for
    // example, going from [UPLOADING, COMPLETED] to [COMPLETED, COMPLETED] fires once, and later
    // all-done emissions do not fire again.
    uploadEngine.observeItems().map { items ->
      // True once nothing is pending or uploading and at least one upload has completed.
      items.none { item ->
        item.status == UploadStatus.PENDING || item.status == UploadStatus.UPLOADING
      } && items.any { item ->
        item.status == UploadStatus.COMPLETED
      }
    }
      .distinctUntilChanged()
      .filter { it }
      .onEach {
        refreshChannel.tryEmit(Unit)
        syncPhotos()
      }
      .launchIn(scope)

    // The flag set here stays true until undoLastChange resets it.
    uploadEngine.observeQueue()
      .filter { it.reason == NullableOfUserPhotosPhotoAddFailureReason.DuplicatePhoto }
      .onEach { errEvent ->
        Logger.instance.log("Duplicate photo detected: ${errEvent.uploadId}")
        mutableState.update { it.copy(duplicatePhotoDetected = true) }
      }
      .launchIn(scope)
  }

  override suspend fun removePhotoById(photoId : String) {
    uploadEngine.cancel(photoId)
  }

  override suspend fun submitPhotos() {
    checkAndRefresh()
  }

  /**
   * Waits for the first state that is not loading so the use case sees the settled list; the
   * comparison is by reference, so only a new list instance from the use case counts as a change.
   */
  private suspend fun checkAndRefresh() {
    if (repository.clearAll()) {
      val current = state.first { !it.isLoading }

      val promoted = primaryPhotoUseCase.promotePrimaryPhoto(
        current.photos
      )
      if (promoted !== current.photos) {
        mutableState.update { it.copy(photos = promoted) }
        promotePhotos(promoted)
      }
    }
  }

  override fun clear() {
    scope.cancel()
  }

  /**
   * Out-of-range indices are ignored. Moving 0 to 2 in [A, B, C] gives [B, C, A] with sortOrder 0,
   * 1, 2; only SERVER photos are sent, and the primary is the first of them only if it is
   * primary-capable, otherwise null.
   */
  override fun movePhoto(fromIndex: Int, toIndex: Int) {
    val current = mutableState.value.photos.toMutableList()
    if (fromIndex in current.indices && toIndex in current.indices) {
      val moved = current.removeAt(fromIndex)
      current.add(toIndex, moved)
      val reordered = current.mapIndexed { i, photo -> photo.copy(sortOrder = i) }
      mutableState.update { it.copy(photos = reordered) }

      val serverPhotos = reordered.filter { it.source == PhotoSource.SERVER }
      val orderedIds = serverPhotos.map { it.id }

      val primaryId = serverPhotos.firstOrNull()?.takeIf { it.isPrimaryCapable }?.id

      if (orderedIds.isNotEmpty()) {
        scope.launch { repository.setPrimaryPhoto(orderedIds, primaryId) }
      }
    }
  }

  override fun undoLastChange() {
    mutableState.update { it.copy(duplicatePhotoDetected = false) }
  }

  override fun dismissPhotoAt(index: Int) {
    val list = mutableState.value.photos
    if (index in list.indices) {
      val photo = list[index]
      if (photo.source == PhotoSource.ENGINE) {
        // Engine entries are not deleted from the repository; only failed uploads are removed from the queue.
        if (photo.uploadStatus == UploadStatus.FAILED) {
          scope.launch { uploadEngine.remove(photo.id) }
        }
        return
      }
      // The ID is added before filtering so both this list and any list rebuilt before the delete
      // returns leave the photo out.
      dismissedIds.add(photo.id)
      val filtered = list.filter { it.id !in dismissedIds }
      val reordered = filtered.mapIndexed { i, p -> p.copy(sortOrder = i) }
      val promoted = primaryPhotoUseCase.promotePrimaryPhoto(reordered)
      mutableState.update { it.copy(photos = promoted) }

      if (promoted !== reordered) {
        promotePhotos(promoted)
      }

      scope.launch {
        repository.deletePhoto(photo.id )
        dismissedIds.remove(photo.id)
      }
    }
  }

  override val events: SharedFlow<Unit>
    get() = refreshFlow

  private suspend fun syncPhotos() {
    // The mutex lives in the companion object, so sync runs are serialized across every instance
    // of this class.
    mutex.withLock {
      val allNewUploaded = uploadEngine.observeItems().value
        .filter { it.status == UploadStatus.COMPLETED }

      if (allNewUploaded.isNotEmpty()) {
        val hasPrimary = allNewUploaded.any { it.isPrimary }

        // Server IDs captured before the refresh; the diff after it separates photos that appeared
        // during the refresh.
        val previousServerIds = state.value.photos
          .filter { it.source == PhotoSource.SERVER }
          .map { it.id }.toSet()

        submitPhotos()

        // Runs only after the refresh above has finished.
        uploadEngine.retryAll()

        val currentServerPhotos = state.value.photos
          .filter { it.source == PhotoSource.SERVER }

        val previousServerPhotos = currentServerPhotos
          .filter { it.id in previousServerIds }
        val newlySyncedPhotos = currentServerPhotos
          .filter { it.id !in previousServerIds }

        if (newlySyncedPhotos.isNotEmpty()) {
          // Example: with hasPrimary, new [X capable, Y not] and previous [A] give order X, A, Y
          // and primary X; without it the order is A, X, Y and the primary is the first capable
          // photo.
          val (primaryCandidates, remainingPhotos) = if (hasPrimary) {
            newlySyncedPhotos.partition { it.isPrimaryCapable }
          } else {
            emptyList<ManagePhoto>() to newlySyncedPhotos
          }

          val ordered = primaryCandidates + previousServerPhotos + remainingPhotos
          val orderedIds = ordered.map { it.id }
          val primaryId = ordered.firstOrNull { it.isPrimaryCapable }?.id

          if (orderedIds.isNotEmpty()) {
            repository.setPrimaryPhoto(orderedIds, primaryId)
          }
        }
      }
    }
  }

  private fun buildPhotoList(
    serverPhotos: List<ManagePhoto>,
    engineItems: List<UploadQueueItem>
  ): List<ManagePhoto> {
    val filtered = serverPhotos.filter { it.id !in dismissedIds }
    val serverCdnUrls = filtered.map { it.cdnUrl }.toSet()
    val serverIds = filtered.map { it.id }.toSet()

    // Completed items stay only until their server photo ID appears in the server list; other
    // items stay unless their CDN URL already matches a server photo.
    val newEngine = engineItems.filter {
      if (it.status == UploadStatus.COMPLETED) {
        it.serverPhotoId != null && it.serverPhotoId !in serverIds
      } else {
        it.cdnUrl == null || it.cdnUrl !in serverCdnUrls
      }
    }

    // Engine sortOrder starts at the size of the unfiltered server list, and these entries are
    // never primary-capable.
    val engineManage = newEngine.mapIndexed { i, item ->
      ManagePhoto(
        id = item.id,
        cdnUrl = item.cdnUrl ?: item.localPath,
        localPath = item.localPath,
        caption = item.caption,
        isPrimary = item.isPrimary,
        isPrimaryCapable = false,
        sortOrder = serverPhotos.size + i,
        source = PhotoSource.ENGINE,
        cropSpec = item.cropSpec,
        isUploaded = true,
        uploadStatus = item.status,
        uploadProgress = item.progress,
        uploadAttempts = item.attempts
      )
    }

    // Primary engine items are placed above the server photos, the rest below.
    val (topEngine, bottomEngine) = engineManage.partition { it.isPrimary }

    val ordered = filtered.sortedBy { it.sortOrder }
    return topEngine + ordered + bottomEngine
  }

  private fun promotePhotos(promoted: List<ManagePhoto>) {
    val serverPhotos = promoted.filter { it.source == PhotoSource.SERVER }
    val orderedIds = serverPhotos.map { it.id }
    // The primary is sent only when the first server photo is primary-capable; otherwise null is
    // passed.
    val primaryId = serverPhotos.firstOrNull()?.takeIf { it.isPrimaryCapable }?.id

    if (orderedIds.isNotEmpty()) {
      scope.launch {
        repository.setPrimaryPhoto(orderedIds, primaryId)
      }
    }
  }

  companion object {
    private val mutex = Mutex()
  }
}
