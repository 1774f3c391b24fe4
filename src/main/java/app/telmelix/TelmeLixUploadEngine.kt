/*
 * Queues photo uploads through a PhotoUploader, runs them with a WorkManager worker, and exposes
 * the queue and each upload's outcome as flows. Work enters through enqueue or retryUpload, which
 * pass files to the repository and schedule one unique worker that needs a network. The repository
 * reports back through three listeners, which turn results into completion, rejection and failure
 * events. At construction the engine registers those listeners, then resets stuck uploads and
 * resumes pending ones in a coroutine, and runQueue does nothing until that start-up finishes.
 * runQueue calls cancelUploads and starts a backoff timer that calls it again, a retry loop
 * guarded by a mutex.
 */
package app.telmelix

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.imaging.StorageSpaceMonitor
import app.telmelix.upload.UploadCompletionEvent
import app.telmelix.upload.UploadFailureEvent
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadRejectionEvent
import app.telmelix.upload.UploadStatus
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.feature.telmelix.worker.UploadWorker
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import kotlin.math.pow
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class TelmeLixUploadEngine(
    private val context: Context,
    private val repository: PhotoUploader,
    private val diskSpaceMonitor: StorageSpaceMonitor,
    private val scope: CoroutineScope,
    private val clock: Clock
) : UploadQueue {

    /**
     * runQueue takes this with tryLock, so a second caller returns at once instead of waiting;
     * processingState is true while the lock is held.
     */
    private val processingLock = Mutex()
    private val processingState = MutableStateFlow(false)
    
    /**
     * Replays the last completion to new collectors. The ten extra slots let the listener's
     * tryEmit return without suspending. Its result is ignored, so an event is lost only if
     * collectors fall behind and the buffer fills.
     */
    private val uploadedEventSignal = MutableSharedFlow<UploadCompletionEvent>(
        replay = 1,
        extraBufferCapacity = 10
    )
    
    /**
     * With no replay, a rejection emitted while nobody collects is lost, and late subscribers see
     * only later events.
     */
    private val failedEventSignal = MutableSharedFlow<UploadRejectionEvent>(
        replay = 0,
        extraBufferCapacity = 10
    )
    private val errorEventSignal = MutableSharedFlow<UploadFailureEvent>(
        replay = 0,
        extraBufferCapacity = 10
    )
    
    // === UploadQueue Interface Implementation ===
    
    val items: StateFlow<List<UploadQueueItem>> = repository.observePhotos().stateIn(
        scope,
        SharingStarted.Eagerly,
        emptyList()
    )
    
    private val isProcessing: StateFlow<Boolean> = processingState.asStateFlow()
    
    val uploadedEvents: SharedFlow<UploadCompletionEvent> = uploadedEventSignal.asSharedFlow()
    
    val failedEvents: SharedFlow<UploadRejectionEvent> = failedEventSignal.asSharedFlow()
    val errorEvents: SharedFlow<UploadFailureEvent> = errorEventSignal.asSharedFlow()

    /**
     * observeProgress returns the rejection events and observeResults returns the failure events.
     */
    override fun observeQueue(): StateFlow<List<UploadQueueItem>> = items
    override fun observeProgress(): SharedFlow<UploadRejectionEvent> = failedEvents
    override fun observeResults(): SharedFlow<UploadFailureEvent> = errorEvents
    override fun observeCompletions(): SharedFlow<UploadCompletionEvent> = uploadedEvents
    
    private val hasDiskSpace: StateFlow<Boolean> = diskSpaceMonitor.available
    
    /**
     * Recounted on every queue emission. A list with statuses PENDING, FAILED, PENDING gives 2
     * here and 1 in failedCount. Both start at 0 and are collected eagerly in scope.
     */
    private val pendingCount: StateFlow<Int> = items
        .map { list -> list.count { it.status == UploadStatus.PENDING } }
        .stateIn(scope, SharingStarted.Eagerly, 0)
    
    private val failedCount: StateFlow<Int> = items
        .map { list -> list.count { it.status == UploadStatus.FAILED } }
        .stateIn(scope, SharingStarted.Eagerly, 0)
    
    /**
     * Listeners are set synchronously, before the start-up coroutine is launched.
     */
    init {
        // Set up repository callbacks
        repository.setSuccessListener { id, cdnUrl, serverPhotoId ->
            onUploadSuccess(id, cdnUrl, serverPhotoId)
        }
        
        repository.setFailureListener { id, reason ->
            onUploadFailed(id, reason)
        }
        
        repository.setErrorListener { id, error ->
            onUploadError(id, error)
        }
        
        // Load initial state
        scope.launch {
            initialize()
            // Set only after initialize returns. Until then runQueue returns at once, so a retry
            // requested during start-up is skipped, not deferred.
            initialized = true
        }
    }
    
    // === Callback Handlers ===
    
    private fun onUploadSuccess(id: String, cdnUrl: String, serverPhotoId: String?) {
        // completedAt comes from the injected clock, in epoch milliseconds.
        uploadedEventSignal.tryEmit(
            UploadCompletionEvent(
                uploadId = id,
                cdnUrl = cdnUrl,
                serverPhotoId = serverPhotoId,
                completedAt = clock.now().toEpochMilliseconds()
            )
        )
    }
    
    private fun onUploadFailed(id: String, reason: NullableOfUserPhotosPhotoAddFailureReason?) {
        failedEventSignal.tryEmit(UploadRejectionEvent(uploadId = id, reason = reason))
    }
    
    private fun onUploadError(id: String, error: UploadError) {
        errorEventSignal.tryEmit(UploadFailureEvent(uploadId = id, error = error))
    }

    
    override suspend fun enqueue(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig
    ) {
        if (files.isEmpty()) {
            timber.log.Timber.w("Empty file list, nothing to enqueue")
            return
        }
        timber.log.Timber.d("Enqueueing ${files.size} images")
        // checkSpace refreshes available for the app's files directory before it is read. The
        // low-space branch calls uploadAndCount and schedules no worker.
        diskSpaceMonitor.checkSpace(context.filesDir)
        if (diskSpaceMonitor.available.value) {
            repository.upload(files, metadata, encodingConfig)
            scheduleUploadWorker()
        } else {
            // Not enough disk space: keep the uploads in memory only
            timber.log.Timber.w("⚠️ Using memory-only mode due to low disk space")
            repository.uploadAndCount(files, metadata, encodingConfig)
        }
    }
    
    suspend fun retryUpload(id: String) {
        timber.log.Timber.d("Retrying upload: $id")
        repository.retryPhoto(id)
        scheduleUploadWorker()
    }
    
    suspend fun removeUpload(id: String) {
        timber.log.Timber.d("Removing upload: $id")
        repository.deletePhoto(id)
    }
    
    suspend fun retryAllFailed() {
        runQueue()
    }
    
    suspend fun clearCompleted() {
        timber.log.Timber.d("Clearing completed uploads")
        // Each match is removed in turn through removeUpload, so every deletion goes through
        // deletePhoto; the final log gives how many were found.
        val completed = repository.getPhotosByStatus(UploadStatus.COMPLETED)
        for (item in completed) {
            removeUpload(item.id)
        }
        timber.log.Timber.d("Cleared ${completed.size} completed items")
    }
    
    
    override suspend fun cancel(id: String) = removeUpload(id)

    override suspend fun retryAll() = retryAllFailed()

    override suspend fun remove(id: String) = removeUpload(id)

    /**
     * Iterates the list held in items.value when called and removes each entry in sequence; items
     * added during the loop are left alone.
     */
    override suspend fun cancelAll() = items.value.forEach { removeUpload(it.id) }

    // === Internal State ===
    
    @Volatile
    private var initialized = false
    
    /**
     * Holds the delayed retry launched by scheduleRetryTimer, so the next call can cancel it.
     */
    private var uploadJob: Job? = null
    
    // === Initialization ===
    
    private suspend fun initialize() {
        timber.log.Timber.d("📂 Initializing TelmeLixUploadEngine...")
        
        // Load photos from repository
        repository.getPhotos()
        
        // Reset uploading items to pending
        val resetCount = repository.resetUploadingToPending()
        if (resetCount > 0) {
            timber.log.Timber.d("✅ Reset $resetCount stuck items from UPLOADING to PENDING")
        }
        
        // Schedule worker if there are pending uploads
        if (repository.hasPendingUploads()) {
            timber.log.Timber.d("Auto-resuming pending uploads")
            scheduleUploadWorker()
        }
    }
    
    // === Queue Processing ===
    
    private suspend fun runQueue() {
        if (!initialized) {
            timber.log.Timber.d("Engine not yet initialized, skipping processQueue")
            return
        }
        
        if (!processingLock.tryLock()) {
            timber.log.Timber.d("Queue already processing")
            return
        }
        
        try {
            processingState.value = true
            timber.log.Timber.d("🚀 Starting queue processing")
            
            // scheduleRetryTimer only launches a coroutine and returns, so the lock covers
            // cancelUploads and the launch, not the backoff wait.
            repository.cancelUploads()
            scheduleRetryTimer()

        } finally {

            processingState.value = false
            processingLock.unlock()
        }
    }
    
    // === Helpers ===
    
    private fun scheduleUploadWorker() {
        val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // Require network
                .build())
        
        // When isAtLeastSdk31 accepts the SDK level, the work is requested as expedited and runs
        // as normal work once the expedited quota is used up.
        val background = isAtLeastSdk31(Build.VERSION.SDK_INT)
        if (background) {
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        
        val workRequest = request.build()
        
        // With KEEP, this request is dropped while work named photo_studio_upload_worker is still
        // enqueued or running, so repeated calls never stack workers.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork("photo_studio_upload_worker", ExistingWorkPolicy.KEEP, workRequest)
        timber.log.Timber.d("📤 Scheduled UploadWorker (expedited=$background)")
    }
    
    /**
     * Starts a retry timer that restarts the queue after exponential backoff.
     */
    private fun scheduleRetryTimer() {
        // Cancel any existing timer
        uploadJob?.cancel()
        
        // This outer coroutine is not stored, so the next call can cancel only the delayed job
        // assigned below.
        scope.launch {
            // The items returned for maxRetries 4 decide the wait; an empty result ends the loop
            // with no timer.
            val failedItems = repository.retryFailed(maxRetries = 4)
            if (failedItems.isEmpty()) {
                return@launch
            }

            // Calculate next retry based on exponential backoff (shortest remaining delay)
            val now = clock.now().toEpochMilliseconds()
            var maxDelaySeconds = Double.MAX_VALUE

            for (item in failedItems) {
                val lastAttempt = item.lastAttempt ?: continue
                // The wait is 2^attempts seconds from lastAttempt, in epoch millis. With attempts
                // 3 tried 5 s ago, 8 - 5 = 3 s remain. With attempts 2 tried 10 s ago, the result
                // is -6 and is skipped, as are items with no lastAttempt.
                val delaySeconds = 2.0.pow(item.attempts) - ((now - lastAttempt) / 1000.0)
                if (delaySeconds > 0 && delaySeconds < maxDelaySeconds) {
                    maxDelaySeconds = delaySeconds
                }
            }

            // maxDelaySeconds ends as the smallest positive wait. It stays at Double.MAX_VALUE
            // when no item has time left, and then no timer is set. Otherwise the 3 s above
            // becomes (3 + 0.1) * 1000 = 3100 ms.
            if (maxDelaySeconds < Double.MAX_VALUE) {
                val delayMs = ((maxDelaySeconds + 0.1) * 1000).toLong() // Add 100ms buffer
                timber.log.Timber.d("Scheduling retry timer for ${delayMs}ms")
                uploadJob = scope.launch {
                    delay(delayMs)
                    // Re-enters runQueue, which calls cancelUploads and scheduleRetryTimer again.
                    // This repeats until no item has a positive wait or start-up has not finished.
                    retryAllFailed()
                }
            }
        }
    }


}
