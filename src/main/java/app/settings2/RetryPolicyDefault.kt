/*
 * Keeps a local store of the user's photos in step with the profile service and exposes it as a
 * state flow mapped from the DAO. The load path in clearAll fetches the user's photos, merges them
 * with cached rows, removes rows and local files missing from the response, starts the
 * downloader's pending sync and then suspends until the photos flow shows exactly the server IDs.
 * Delete, caption and reorder calls each touch the local store and the server and report the
 * outcome as a Boolean. Only clearAll takes the mutex and switches the loading flag that
 * observeUploading exposes.
 */
package app.settings2

import app.logging.Logger
import app.network.ApiResponse
import app.network.Dispatcher
import app.photo.UserPhotoMapper
import app.telmelix.PhotoRepository
import app.telmelix.upload.ManagePhoto
import app.upload.ManagePhotoDao
import app.user.GetUserIdUseCase
import com.e2p.network._openapigen.profile._api.OperationOfUserPhotosV2GetResponse
import com.e2p.network._openapigen.profile._api.ReorderUserPhotosPutRequest
import com.e2p.network._openapigen.profile._api.UserphotosApi
import com.e2p.network._openapigen.profile._api.UserphotosIdApi
import com.e2p.network._openapigen.profile._api.UserphotosReorderApi
import com.e2p.network._openapigen.profile._enum.OperationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock

/**
 * Manages user photos via the Profile service API with local caching.
 *
 * Uses its own [Mutex] — does NOT share locks with other repositories.
 */
open class RetryPolicyDefault(
    private val scope: CoroutineScope,
    private val userphotosApi: UserphotosApi,
    private val userphotosReorderApi: UserphotosReorderApi,
    private val userphotosIdApi: UserphotosIdApi,
    private val dao: ManagePhotoDao,
    private val mapper: UserPhotoMapper,
    private val downloader: PhotoSyncManager,
    private val clock: Clock,
    private val getUserId: GetUserIdUseCase
) : PhotoRepository {

    /**
     * Starts true, so observers see the flag set until the first clearAll finishes; clearAll is
     * the only method that writes it.
     */
    private val loading = MutableStateFlow(true)
    private val uploading = loading.asStateFlow()
    override fun observeUploading(): StateFlow<Boolean> = uploading

    /**
     * Held only by clearAll, so two loads cannot interleave their merge and orphan removal; the
     * other methods that write to the DAO do not take it.
     */
    private val mutex = Mutex()

    /** Photo list mapped from the local DAO. */
    override val photos: StateFlow<List<ManagePhoto>> =
        dao.observeAll()
            .map { entities -> mapper.toDomainList(entities) }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )

    /**
     * Returns true only when the API call succeeds and every local step completes; an API failure
     * or any exception gives false, and the finally block clears the loading flag on every path,
     * including the early return from inside the lock.
     */
    override suspend fun clearAll(): Boolean {
        // Lock serializes concurrent invocations
        return mutex.withLock {
            loading.value = true
            try {
                val response = Dispatcher.safeApiCall {
                    userphotosApi.getUserphotos(
                        userIds = listOf(getUserId()),
                        onlyPrimary = true,
                        primaryImagePreviewWatermark = true
                    )
                }
                if (response !is ApiResponse.ApiSuccess) {
                    Logger.w("[MP-Store] loadPhotos FAILED — API error")
                    return@withLock false
                }
                // Null items are treated as an empty list, which leads to the branch below that
                // wipes all cached rows.
                val dtoList = response.data.items ?: emptyList()
                val now = clock.now().toEpochMilliseconds()

                // Merge fresh server rows with rows already cached locally.
                val fresh = mapper.fromDtoList(dtoList, now)
                // Only cached rows whose photoId appears in the fresh list are looked up, keyed by
                // photoId for the merge below.
                val existing = dao.getByIds(fresh.map { it.photoId }).associateBy { it.photoId }
                // A fresh row with a cached counterpart is replaced by mapper.mergeEntity of the
                // two, and others pass through unchanged; fresh [p1, p2] with only p1 cached gives
                // [merged p1, p2].
                val entities = fresh.map { e -> existing[e.photoId]?.let { mapper.mergeEntity(e, it) } ?: e }
                dao.insertAll(entities)
                val serverIds = entities.map { it.photoId }
                // Remove local photos that are no longer on the server.
                if (serverIds.isEmpty()) {
                    // Local files are removed for each cached row before the table is wiped,
                    // because the IDs needed to find them are gone after dao.clearAll.
                    dao.getAll().forEach { downloader.deleteLocalFiles(it.photoId) }
                    dao.clearAll()
                } else {
                    // Computed after insertAll, so the rows just written are kept; with serverIds
                    // [p1, p2], a row whose id is p3 is selected.
                    val orphanedIds = dao.getAll().map { it.id }.filter { it !in serverIds }
                    orphanedIds.forEach { downloader.deleteLocalFiles(it) }
                    dao.deleteByIds(orphanedIds)
                }

                downloader.syncPending()
                // Suspends until the eagerly shared photos flow emits exactly these IDs, so a true
                // result means the new list is already visible.
                pruneLocalPhotos(serverIds)
                true
            } catch (e: Exception) {
                Logger.e(e, "loadPhotos EXCEPTION")
                false
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * The row is removed locally before the server call, and local files are removed only after
     * the server confirms.
     */
    override suspend fun deletePhoto(photoId: String): Boolean {
        return try {
            downloader.markInFlight(photoId)
            dao.deleteById(photoId)
            val response = Dispatcher.safeApiCall<Unit> { userphotosIdApi.deleteUserphotosId(photoId) }
            if (response is ApiResponse.ApiSuccess) {
                downloader.deleteLocalFiles(photoId)
                Logger.i("Deleted photo $photoId")
                true
            } else {
                Logger.w("Failed to delete photo $photoId from server")
                false
            }
        } catch (e: Exception) {
            Logger.e(e, "Exception deleting photo $photoId")
            false
        }
    }

    /**
     * The local caption is written only after the server accepts the patch; a null caption is sent
     * as an empty string but stored locally as null.
     */
    override suspend fun updateCaption(photoId: String, caption: String?): Boolean {
        val result = Dispatcher.safeApiCall {
            userphotosIdApi.patchUserphotosId(
                id = photoId,
                dtoUserPhotoInfoOperation = listOf(
                    OperationOfUserPhotosV2GetResponse(
                        op = OperationType.Replace,
                        value = caption ?: "",
                        path = "/Caption",
                        from = "replace"
                    )
                )
            )
        }
        return if (result !is ApiResponse.ApiSuccess) {
            Logger.w("Failed to save caption for photo $photoId")
            false
        } else {
            saveCaptionLocal(photoId, caption)
            true
        }
    }

    override suspend fun setPrimaryPhoto(photoIds: List<String>, primaryPhotoId: String?): Boolean {
        return try {
            // Optimistic local DAO update before the server call.
            dao.reorderPhotos(photoIds)
            // With photoIds [a, b, c] and primary b this gives [a, c]; with photoIds [b] and
            // primary b the empty result becomes null.
            val secondaryIds = photoIds.filter { it != primaryPhotoId }.ifEmpty { null }
            val requestDto = ReorderUserPhotosPutRequest(primaryPhotoId, secondaryIds)
            val response = Dispatcher.safeApiCall {
                userphotosReorderApi.putUserphotosReorder(requestDto)
            }
            // The local reorder is left in place whatever the server answers; only the return
            // value reflects the response.
            response is ApiResponse.ApiSuccess
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getPhotoUrl(photoId: String): String? =
        downloader.getPhotoUrl(photoId)

    /**
     * Open, so a subclass may replace the local write that updateCaption performs after a
     * successful patch.
     */
    open suspend fun saveCaptionLocal(photoId: String, caption: String?) {
        val now = clock.now().toEpochMilliseconds()
        dao.updateCaption(photoId, caption, now)
    }

    /** Waits until the photos flow reflects the given photo IDs. */
    suspend fun pruneLocalPhotos(serverIds: List<String>) {
        // Compared as sets, so order and duplicates in serverIds do not matter; an empty list
        // instead waits for the flow to emit an empty list.
        val idSet = serverIds.toSet()
        if (idSet.isNotEmpty()) {
            photos.first { list -> list.map { it.id }.toSet() == idSet }
        } else {
            photos.first { it.isEmpty() }
        }
    }
}
