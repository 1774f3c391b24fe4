package app.settings2

import app.telmelix.upload.UploadQueueItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class UploadQueue {
    /**
     * Returns only after every launched upload has finished, since coroutineScope waits for its
     * children.
     */
    suspend fun uploadAll(
        items: List<UploadQueueItem>,
        semaphore: Semaphore,
        uploadedCount: AtomicInteger,
    ) = coroutineScope {
        for (item in items) {
            // Each upload holds a permit until it finishes, which limits how many run at once.
            semaphore.acquire()
            launch {
                try {
                    if (uploadItem(item)) {
                        uploadedCount.incrementAndGet()
                    }
                } finally {
                    // In finally so a failed or cancelled upload still frees its permit.
                    semaphore.release()
                }
            }
        }
    }

    fun mapItems(upstream: Flow<List<Any>>): Flow<List<UploadQueueItem>> =
        upstream.map { mapper.map(it) }

    fun updateProgress(id: String, progress: Double) {
        scope.launch {
            // Stored progress stays within 0..1, e.g. 1.2 is stored as 1.0.
            dao.updateProgress(id, progress.coerceIn(0.0, 1.0))
        }
    }
}
