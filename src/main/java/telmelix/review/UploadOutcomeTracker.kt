/*
 * Turns upload callbacks into one analytics event per batch of uploads. A callback with upload IDs
 * saves a batch row and its distinct IDs through the DAO. After that, any emission on the engine's
 * progress, queue or result streams re-runs resolution of all stored batches under one mutex.
 * Resolution prunes old rows and drops other users' batches. Each current-user batch whose every
 * ID has a result gets a success or failure event and is then deleted. The in-memory set of batch
 * IDs saved by this instance is what separates same-session batches from ones resolved in a later
 * session.
 */
package telmelix.review

import app.upload.OnboardingUploadBatchEntity
import app.upload.UploadBatchDao
import app.telmelix.UploadQueue
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.telmelix.upload.FailureRecord
import timber.log.Timber
import user.GetUserIdUseCase

/**
 * Correlates a batch's enqueued uploads and skipped local items with their
 * upload results, then emits a single analytics event once every upload of
 * the batch has a result.
 *
 * Batches are stored through [UploadBatchDao], so they can also resolve in a later session.
 */
class UploadOutcomeTracker(
    private val uploadEngine: UploadQueue,
    private val analyticsUseCase: TelmeLixAnalytics,
    private val scope: CoroutineScope,
    private val outcomeDao: UploadBatchDao,
    private val getUserId: GetUserIdUseCase,
    private val clock: Clock,
) : PhotoUploadCallback {

    /**
     * Serializes resolution so overlapping triggers from the streams, the callbacks and init
     * cannot report or delete the same batch twice.
     */
    private val mutex = Mutex()
    /**
     * A concurrent set, since callbacks add IDs and resolution removes them from different
     * coroutines.
     */
    private val pendingBatchIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        scope.launch {
            // Each stream is mapped to Unit, so an emission from any of them only acts as a
            // trigger and its value is never read.
            merge(
                uploadEngine.observeProgress().map { },
                uploadEngine.observeQueue().map { },
                uploadEngine.observeResults().map { },
            ).collect {
                resolveAllBatches()
            }
        }
        // Starts one resolution pass at construction, so batches stored by an earlier session can
        // resolve without waiting for an engine emission.
        onCancelled()
    }

    override fun onUploadSuccess(
        uploadIds: List<String>,
        numberOfPhotos: Int,
        skippedCount: Int,
    ) {
        // The work runs in the scope so the callback returns at once; the DAO calls and the user
        // lookup are suspend calls.
        scope.launch {
            when {
                uploadIds.isEmpty() && skippedCount == 0 -> {
                    Timber.a.p("trackOnboardingUploadOutcome called with no upload IDs; skipping.")
                }
                // With only skipped items nothing is stored and the report goes out at once, e.g.
                // skippedCount 3 gives total_count 3 and failed_count 3, all NOT_ENQUEUED.
                uploadIds.isEmpty() -> {
                    analyticsUseCase.trackEvent(
                        buildFailureReport(
                            totalCount = skippedCount,
                            failures = notEnqueuedFailures(skippedCount),
                            laterSession = false,
                        ),
                    )
                }
                else -> {
                    val batchId = UUID.randomUUID().toString()
                    // Added before saving, so resolution treats this batch as created in the
                    // current session.
                    pendingBatchIds.add(batchId)
                    // A failed save is logged and swallowed, so the resolution pass that follows
                    // finds no row for this batch.
                    runTrackedOperation("save batch") {
                        outcomeDao.enqueueUploads(
                            OnboardingUploadBatchEntity(
                                batchId = batchId,
                                userId = getUserId(),
                                createdAt = clock.now().toEpochMilliseconds(),
                                numberOfPhotos = numberOfPhotos,
                                skippedCount = skippedCount,
                            ),
                            uploadIds.distinct(),
                        )
                    }
                    // Resolves straight away in case every result is already stored.
                    resolveAllBatches()
                }
            }
        }
    }

    override fun onUploadsComplete(uploadIds: List<String>) {
        // Counts every ID as one photo, with nothing skipped.
        onUploadSuccess(uploadIds, uploadIds.size, 0)
    }

    override fun onTotalCountChanged(totalCount: Int) {
        // Reports every item as an enqueue failure under keys "enqueue-0" onward, so failed_count
        // equals totalCount.
        analyticsUseCase.trackEvent(
            buildFailureReport(
                totalCount = totalCount,
                failures = List(totalCount) {
                    "enqueue-$it" to FailureRecord.ENQUEUE_FAILED
                }.toMap(),
                laterSession = false,
            ),
        )
    }

    override fun onCancelled() {
        scope.launch {
            resolveAllBatches()
        }
    }

    private fun buildFailureReport(
        totalCount: Int,
        failures: Map<String, FailureRecord>,
        laterSession: Boolean,
    ): Map<String, Any> {
        // E.g. two UNKNOWN_ERROR entries and one NOT_ENQUEUED give counts 2 and 1, so
        // UNKNOWN_ERROR becomes the primary reason.
        val countsByReason = failures.values.groupingBy { it }.eachCount()
        // Most frequent reason; ties go to the lowest ordinal.
        val primaryReason = countsByReason.entries
            .sortedWith(
                compareByDescending<Map.Entry<FailureRecord, Int>> { it.value }
                    .thenBy { it.key.ordinal },
            )
            .first()
            .key
        // Beside the totals, adds one reason_<code> entry per distinct reason, keyed by
        // reasonCode.
        return buildMap {
            put("total_count", totalCount)
            put("failed_count", failures.size)
            put("primary_failure_reason", primaryReason.reasonCode())
            countsByReason.forEach { (reason, count) ->
                put("reason_${reason.reasonCode()}", count)
            }
            put("resolved_in_later_session", laterSession)
        }
    }

    /**
     * Numbered keys keep each skipped item as its own map entry, since identical keys would
     * collapse into one.
     */
    private fun notEnqueuedFailures(count: Int): Map<String, FailureRecord> =
        List(count) { "not-enqueued-$it" to FailureRecord.NOT_ENQUEUED }.toMap()

    private suspend fun resolveBatch(batch: OnboardingUploadBatchEntity) {
        // A batch is left for a later pass until its stored results are at least as many as its
        // stored IDs.
        val uploadIds = outcomeDao.getUploadIds(batch.batchId)
        val results = outcomeDao.getResults(uploadIds)
        if (results.size < uploadIds.size) return

        // A batch not created in this process was restored from storage.
        val wasHydrated = batch.batchId !in pendingBatchIds
        // Only results marked "FAILED" count; a reason code matching no FailureRecord becomes
        // UNKNOWN_ERROR.
        val failures = results
            .filter { it.result == "FAILED" }
            .associate { it.uploadId to failureReasonFromCode(it.reason) }
        val allFailures = failures + notEnqueuedFailures(batch.skippedCount)
        if (allFailures.isEmpty()) {
            analyticsUseCase.trackWithMetadata(
                buildSuccessPayload(batch.numberOfPhotos, wasHydrated),
            )
        } else {
            analyticsUseCase.trackEvent(
                buildFailureReport(
                    totalCount = uploadIds.size + batch.skippedCount,
                    failures = allFailures,
                    laterSession = wasHydrated,
                ),
            )
        }
        // Runs only after the event is sent. An exception earlier in the pass leaves the batch
        // stored for the next pass.
        outcomeDao.deleteBatch(batch.batchId)
        pendingBatchIds.remove(batch.batchId)
    }

    private suspend fun resolveAllBatches() {
        mutex.withLock {
            runTrackedOperation("resolve batches") {
                // Now minus seven days, in epoch milliseconds, goes to the DAO's prune call before
                // any batch is read.
                val retentionCutoff = clock.now().toEpochMilliseconds() -
                    RETENTION_PERIOD.inWholeMilliseconds
                outcomeDao.pruneBefore(retentionCutoff)
                val userId = getUserId()
                outcomeDao.getBatches().forEach { batch ->
                    if (batch.userId != userId) {
                        outcomeDao.deleteBatch(batch.batchId)
                    } else {
                        resolveBatch(batch)
                    }
                }
            }
        }
    }

    /**
     * Cancellation is rethrown so a cancelled scope still stops. Other exceptions are logged and
     * end only the wrapped block.
     */
    private suspend fun runTrackedOperation(operation: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.a.d(e, "Upload outcome tracking: failed to $operation")
        }
    }

    private fun buildSuccessPayload(
        numberOfPhotos: Int,
        wasHydrated: Boolean,
    ): Map<String, Any> {
        return mapOf(
            "numberOfPhotos" to numberOfPhotos,
            "resolved_in_later_session" to wasHydrated,
        )
    }

    /**
     * Linear search over the entries by reason code, with UNKNOWN_ERROR as the fallback.
     */
    private fun failureReasonFromCode(code: String): FailureRecord =
        FailureRecord.entries.find { it.reasonCode() == code } ?: FailureRecord.UNKNOWN_ERROR

    companion object {
        private val RETENTION_PERIOD = 7.days
    }
}
