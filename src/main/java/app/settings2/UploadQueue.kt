/*
 * Keeps a database-backed photo upload queue and drains it through the disk-backed uploader, while
 * a second path sends batches straight through the memory-only uploader without queue rows. Items
 * enter through upload, which stores prepared items as rows; cancelUploads then loops under a
 * mutex, uploading pending and backed-off failed rows with bounded concurrency until none remain.
 * Status changes go through the DAO and refresh pendingCount, outcomes are written separately to
 * outcomeDao, and the three listeners hear of success, known rejection or final failure only after
 * those database writes.
 */
package app.settings2

import app.photo.PhotoRecordMapper
import app.telmelix.PhotoUploader
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.FailureRecord
import app.telmelix.upload.FileErrorCode
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadResult
import app.telmelix.upload.UploadStatus
import app.photoupload.PhotoUploader2
import app.upload.OnboardingUploadDao
import app.upload.UploadBatchDao
import app.upload.UploadQueueItemEntity
import app.upload.UploadResultEntity
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import logging.Logger
import telmelix.review.toErrorType
import telmelix.review.toRejectionType

/**
 * Facade for upload queue operations.
 * Handles queue management, persistence, and state tracking.
 * Actual upload operations are delegated to the disk-backed and memory-only uploaders.
 */
open class UploadQueue(
    private val scope: CoroutineScope,
    private val dao: OnboardingUploadDao,
    private val mapper: PhotoRecordMapper,
    private val diskBackedUploader: app.photoupload.PhotoUploader,
    private val memoryOnlyUploader: PhotoUploader2,
    private val uploadConfig: FeedConfig,
    private val clock: Clock,
    private val outcomeDao: UploadBatchDao,
) : PhotoUploader {
    /**
     * Held for the whole drain in cancelUploads, so a second caller waits until the first drain
     * has emptied the queue.
     */
    private val mutex = Mutex()
    /**
     * Holds a PENDING count: refreshPendingCount reads it from the DAO after each write, while
     * updatePendingCount sets it from an in-memory list.
     */
    private val _pendingCount = MutableStateFlow(0)
    val pendingCount: StateFlow<Int> = _pendingCount.asStateFlow()
    /**
     * Live view of every queue row, converted by the mapper on each emission; observePhotos hands
     * out this same flow.
     */
    private val photos: Flow<List<UploadQueueItem>> =
        dao
            .observeAll()
            .map(mapper::fromRecordList)
    /**
     * Listener fields can only be assigned inside this class or subclasses; outside callers go
     * through the set...Listener methods further down.
     */
    open var photoAddFailureListener: ((String, NullableOfUserPhotosPhotoAddFailureReason?) -> Unit)? =
        null
        protected set
    open var uploadSuccessListener: ((String, String, String?) -> Unit)? = null
        protected set
    open var uploadErrorListener: ((String, UploadError) -> Unit)? = null
        protected set

    /**
     * Enqueues files and metadata for upload.
     * Saves items to the database and refreshes the pending count.
     *
     * @param files Files to upload.
     * @param metadata Metadata for the files.
     * @param encodingConfig Image encoding configuration.
     */
    override suspend fun upload(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig,
    ) {
        // The prepared items, not the raw files, are what get stored; this method itself starts no
        // upload, so the rows wait until cancelUploads drains them.
        val items: List<UploadQueueItem> =
            diskBackedUploader.prepareImages(
                files,
                metadata,
                encodingConfig,
            )
        persistItems(items)
        Logger.info("Added ${items.size} items to disk-backed queue")
    }

    override suspend fun getPhoto(id: String): UploadQueueItem? {
        val item = dao.getById(id)
        return item?.let(mapper::fromRecord)
    }

    override suspend fun getPhotos(): List<UploadQueueItem> {
        val items =
            mapper.fromRecordList(
                dao.getAll(),
            )
        // Each item whose local file is gone gets a FILE_NOT_FOUND outcome record and its row
        // deleted, so it drops out of both the result and the database.
        val filteredItems =
            items.mapNotNull { item ->
                val file = File(item.localPath)
                if (!file.exists()) {
                    Logger.warn("⚠️ Removing orphaned metadata for missing file: ${item.fileName}")
                    markFailed(
                        item.id,
                        UploadError.StorageError(
                            FileErrorCode.FILE_NOT_FOUND,
                        ).toErrorType(),
                    )
                    dao.deleteById(item.id)
                    return@mapNotNull null
                }
                item
            }
        // Counts PENDING among the surviving items instead of re-querying, e.g. five rows with one
        // missing file and two PENDING left sets pendingCount to 2.
        updatePendingCount(filteredItems)
        return filteredItems
    }

    override suspend fun getPhotosByStatus(status: UploadStatus): List<UploadQueueItem> =
        mapper.fromRecordList(dao.getByStatus(status.name))

    override fun observePhotos(): Flow<List<UploadQueueItem>> = photos

    /**
     * Processes pending uploads from the queue.
     * Fetches pending items, retries eligible failed items, and uploads them.
     * Loops continuously until the queue is empty.
     */
    override suspend fun cancelUploads() {
        mutex.withLock {
            processBatches()
        }
    }

    private suspend fun processBatches() {
        // pageSize sets how many uploads run at once; a value of 0 or below still gives one
        // permit.
        val concurrency = maxOf(1, uploadConfig.pageSize)
        val semaphore = Semaphore(concurrency)

        // Each pass re-queries the database, so items that failed in an earlier pass and have now
        // waited long enough are picked up again.
        while (true) {
            val pending = getPhotosByStatus(UploadStatus.PENDING)
            val failed =
                retryFailed(4).filter {
                    item ->
                    isReadyForRetry(item)
                }
            val items = pending + failed
            if (items.isEmpty()) {
                Logger.info("✅ Queue drained - no more items to process")
                break
            }

            val batchStartMs = clock.now().toEpochMilliseconds()
            val totalBytes = items.sumOf { it.fileSize }
            Logger.info("⬆️ Processing batch of ${items.size} items | $totalBytes bytes")

            val completed = AtomicInteger(0)
            // coroutineScope returns only after every launched upload has finished, so the timing
            // below covers the whole batch.
            coroutineScope {
                for (item in items) {
                    launch {
                        semaphore.withPermit {
                            uploadItem(
                                item,
                            )
                            // Counts finished calls whether the upload succeeded or failed; only a
                            // thrown exception, such as cancellation, skips the increment.
                            completed.incrementAndGet()
                        }
                    }
                }
            }
            val batchEndMs = clock.now().toEpochMilliseconds()
            val timeSeconds = (batchEndMs - batchStartMs) / 1000.0
            Logger.info(
                "📊 BATCH ${completed.get()}/${items.size} | multipartPost | $totalBytes bytes | ${"%.2f".format(
                    timeSeconds,
                )}s",
            )
        }
    }

    /**
     * Example: attempts 2 gives a 4 s wait; with lastAttempt at 10,000 ms and now at 13,000 ms,
     * elapsed is 3.0 s and the item is not ready yet; an item with no lastAttempt is always ready.
     */
    fun isReadyForRetry(item: UploadQueueItem): Boolean {
        val lastAttempt = item.lastAttempt ?: return true
        // Exponential backoff: 2^attempts seconds
        val waitSeconds = 2.0.pow(item.attempts.toDouble())
        val elapsedSeconds =
            (
                clock.now().toEpochMilliseconds() -
                    lastAttempt
            ) / 1000.0
        return elapsedSeconds >= waitSeconds
    }

    private suspend fun uploadItem(item: UploadQueueItem): Boolean {
        // Marking UPLOADING first also stamps the time and refreshes the pending count;
        // resetUploadingToPending returns rows left in this state to PENDING.
        updateStatus(item.id, UploadStatus.UPLOADING)

        val startTimeMs = clock.now().toEpochMilliseconds()
        return try {
            val result =
                diskBackedUploader.upload(item) { id, progress ->
                    scope.launch { dao.updateProgress(id, progress) }
                }
            val endTimeMs = clock.now().toEpochMilliseconds()
            val timeSeconds = (endTimeMs - startTimeMs) / 1000.0

            when (result) {
                is UploadResult.Success -> {
                    Logger
                        .info(
                            "📊 ${item.fileName} | multipartPost | ${item.fileSize} bytes | ${"%.2f".format(
                                timeSeconds,
                            )}s | success",
                        )
                    // A missing CDN URL is passed on as an empty string.
                    onUploadCompleted(item.id, result.item.cdnUrl ?: "", result.item.serverPhotoId)
                    true
                }
                is UploadResult.Error -> {
                    val error = result.error
                    Logger
                        .info(
                            "📊 ${item.fileName} | multipartPost | ${item.fileSize} bytes | ${"%.2f".format(
                                timeSeconds,
                            )}s | failed: ${error.message}",
                        )

                    // Permanent server rejections are removed from the queue instead of retried
                    if (error is UploadError.ServerRejection && error.isKnownReason) {
                        // The row and its local file are deleted, so this item never returns in a
                        // later pass; the listener is called only after the outcome is recorded.
                        Logger.error(
                            "❌ Permanently rejected (${error.reason?.name}), deleting: ${item.id}",
                        )
                        markFailed(item.id, error.reason.toRejectionType())
                        deletePhoto(item.id)
                        photoAddFailureListener?.invoke(item.id, error.reason)
                        return false
                    }

                    // Attempts count up from the stored value, and the ceiling of 4 matches
                    // retryFailed(4) in processBatches. Example: an item with 2 attempts fails, is
                    // stored with 3 and logs a retry after 8 s; one with 3 reaches 4, gets a
                    // failure outcome and fires the error listener.
                    val nextAttempts = item.attempts + 1
                    recordFailure(item.id, UploadStatus.FAILED, error.message, nextAttempts)

                    if (nextAttempts >= 4) {
                        Logger.error("❌ Upload permanently failed: ${item.id}")
                        markFailed(item.id, error.toErrorType())
                        uploadErrorListener?.invoke(item.id, error)
                    } else {
                        val waitSeconds = 2.0.pow(nextAttempts.toDouble())
                        Logger
                            .warn("Upload failed, will retry after ${waitSeconds.toInt()}s")
                    }
                    false
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the enclosing coroutineScope sees the job cancelled
            // instead of counting it as a failed attempt.
            throw e
        } catch (e: Exception) {
            // Any other exception counts as one failed attempt, the same as an UploadResult.Error;
            // at the fourth it is wrapped as a NetworkError for the outcome record and listener.
            val endTimeMs = clock.now().toEpochMilliseconds()
            val timeSeconds = (endTimeMs - startTimeMs) / 1000.0
            Logger
                .info(
                    "📊 ${item.fileName} | multipartPost | ${item.fileSize} bytes | ${"%.2f".format(
                        timeSeconds,
                    )}s | failed: ${e.message}",
                )
            val nextAttempts = item.attempts + 1
            recordFailure(item.id, UploadStatus.FAILED, e.message ?: "Unknown error", nextAttempts)
            if (nextAttempts >= 4) {
                val error = UploadError.NetworkError(e)
                markFailed(item.id, error.toErrorType())
                uploadErrorListener?.invoke(item.id, error)
            }
            Logger.exception(e, "Upload exception: ${item.id}")
            false
        }
    }

    private suspend fun onUploadCompleted(
        id: String,
        cdnUrl: String,
        serverPhotoId: String?,
    ) {
        Logger.info("✅ Upload completed: $id -> $cdnUrl (serverPhotoId=$serverPhotoId)")
        // Order: the DAO stores the URL and server id, then the status becomes COMPLETED and the
        // pending count refreshes, then the outcome is recorded, and only then is the success
        // listener called.
        markCompleted(id, cdnUrl, serverPhotoId)
        updateStatus(id, UploadStatus.COMPLETED)
        markUploaded(id)
        uploadSuccessListener?.invoke(id, cdnUrl, serverPhotoId)
    }

    override suspend fun uploadAndCount(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig,
    ): Int {
        // Uploader callbacks only collect work here; database writes and listener calls run after
        // uploadBatch returns, outcomes first, each list in the order the callbacks arrived.
        val callbacks = mutableListOf<() -> Unit>()
        val statuses = mutableListOf<Pair<String, FailureRecord?>>()
        val count =
            memoryOnlyUploader.uploadBatch(
                files = files,
                metadata = metadata,
                encodingConfig = encodingConfig,
                onRejected = { id, reason ->
                    statuses.add(id to reason.toRejectionType())
                    callbacks.add { photoAddFailureListener?.invoke(id, reason) }
                },
                onCompleted = { id, url, serverId ->
                    statuses.add(id to null)
                    callbacks.add { uploadSuccessListener?.invoke(id, url, serverId) }
                },
                onFailed = { id, error ->
                    statuses.add(id to error.toErrorType())
                    callbacks.add { uploadErrorListener?.invoke(id, error) }
                },
            )
        statuses.forEach { (id, failure) ->
            if (failure == null) {
                markUploaded(id)
            } else {
                markFailed(id, failure)
            }
        }
        // The queued lambdas read the listener fields when they run here, not when they were
        // queued, so a listener set during the batch is the one called.
        callbacks.forEach { it.invoke() }
        // The count is whatever the memory-only uploader returned; this path writes no queue rows,
        // only outcome records.
        return count
    }

    override suspend fun retryFailed(maxRetries: Int): List<UploadQueueItem> =
        mapper.fromRecordList(dao.getRetryable(maxRetries))

    /**
     * Every UPLOADING row is rewritten to PENDING one at a time and the number rewritten is
     * returned; with no such rows it returns 0 and only refreshes the count.
     */
    override suspend fun resetUploadingToPending(): Int {
        val uploading = dao.getByStatus(UploadStatus.UPLOADING.name)
        uploading.forEach { dao.update(it.copy(status = UploadStatus.PENDING.name)) }
        refreshPendingCount()
        return uploading.size
    }

    override suspend fun retryPhoto(id: String) {
        dao.resetToPending(id)
        refreshPendingCount()
    }

    override suspend fun deletePhoto(id: String) {
        // The local file is deleted only when a row exists and the file is present; the row delete
        // and count refresh run even when no row was found.
        val item = getPhoto(id)
        item?.let { photo ->
            val file = File(photo.localPath)
            if (file.exists()) {
                file.delete()
                Logger.info("Deleted local file: ${photo.localPath}")
            }
        }
        dao.deleteById(id)
        refreshPendingCount()
    }

    override suspend fun hasPendingUploads(): Boolean = dao.hasAny()

    override suspend fun getPendingCount(): Int {
        // Returns dao.count() as read before the refresh, while pendingCount is then set from
        // countByStatus("PENDING").
        val count = dao.count()
        refreshPendingCount()
        return count
    }

    override fun setFailureListener(listener: ((String, NullableOfUserPhotosPhotoAddFailureReason?) -> Unit)?) {
        photoAddFailureListener = listener
    }

    override fun setSuccessListener(listener: ((String, String, String?) -> Unit)?) {
        uploadSuccessListener = listener
    }

    override fun setErrorListener(listener: ((String, UploadError) -> Unit)?) {
        uploadErrorListener = listener
    }

    open suspend fun updateStatus(
        id: String,
        status: UploadStatus,
    ) {
        val now = clock.now().toEpochMilliseconds()
        dao.updateStatus(id, status.name, now)
        refreshPendingCount()
    }

    open suspend fun recordFailure(
        id: String,
        status: UploadStatus,
        error: String?,
        attempts: Int,
    ) {
        val now = clock.now().toEpochMilliseconds()
        // Stores the attempt count, error text and current time in epoch milliseconds, the same
        // unit isReadyForRetry compares lastAttempt against.
        dao.updateStatusWithError(id, status.name, error, attempts, now)
        refreshPendingCount()
    }

    open suspend fun markCompleted(
        id: String,
        cdnUrl: String,
        serverPhotoId: String?,
    ) {
        // Writes only the URL and server id; the status change and outcome record are done by
        // onUploadCompleted.
        dao.markUploaded(id, cdnUrl, serverPhotoId)
    }

    fun updatePendingCount(items: List<UploadQueueItem>) {
        _pendingCount.value =
            items.count {
                it.status == UploadStatus.PENDING
            }
    }

    private suspend fun refreshPendingCount() {
        // Queries by the literal "PENDING", the same text as UploadStatus.PENDING.name used by the
        // other queries.
        _pendingCount.value = dao.countByStatus("PENDING")
    }

    open suspend fun persistItems(items: List<UploadQueueItem>) {
        dao.insertAll(mapper.toRecordList(items))
        refreshPendingCount()
    }

    suspend fun markUploaded(id: String) {
        recordResult(id, "UPLOADED", null)
    }

    suspend fun markFailed(
        id: String,
        reason: FailureRecord,
    ) {
        // Only the reason text of the FailureRecord goes into the outcome row.
        recordResult(id, "FAILED", reason.reason)
    }

    private suspend fun recordResult(
        photoId: String,
        status: String,
        failureReason: String?,
    ) {
        // An error while saving an outcome is logged and swallowed, so a failed outcome write
        // never aborts an upload or deletion; cancellation is still rethrown.
        try {
            val createdAt = clock.now().toEpochMilliseconds()
            outcomeDao.saveResult(
                UploadResultEntity(
                    uploadId = photoId,
                    result = status,
                    reason = failureReason,
                    resolvedAt = createdAt,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.exception(e, "Failed to record upload result for $photoId")
        }
    }

    suspend fun uploadAll(
        items: List<UploadQueueItem>,
        semaphore: Semaphore,
        uploadedCount: AtomicInteger,
    ) = coroutineScope {
        for (item in items) {
            // Each upload holds a permit until it finishes, which limits how many run at once.
            semaphore.acquire()
            // Because acquire runs before launch, the loop itself suspends once all permits are
            // taken; the release in finally frees the permit even when uploadItem throws.
            launch {
                try {
                    if (uploadItem(item)) {
                        // Unlike processBatches, only successful uploads are counted here.
                        uploadedCount.incrementAndGet()
                    }
                } finally {
                    semaphore.release()
                }
            }
        }
    }

    fun mapItems(upstream: Flow<List<UploadQueueItemEntity>>): Flow<List<UploadQueueItem>> =
        upstream.map { mapper.fromRecordList(it) }

    fun updateProgress(id: String, progress: Double) {
        scope.launch {
            // Clamped to 0.0..1.0, e.g. 1.2 is stored as 1.0 and -0.1 as 0.0; the write is
            // launched and not awaited.
            dao.updateProgress(id, progress.coerceIn(0.0, 1.0))
        }
    }
}
