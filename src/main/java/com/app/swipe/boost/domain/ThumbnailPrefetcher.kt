package com.app.swipe.boost.domain

import com.app.swipe.boost.repo.ProfileThumbnailCache
import kotlinx.coroutines.withTimeout

/**
 * Waits for the thumbnail download started by [ProfileThumbnailCache],
 * bounded by [DOWNLOAD_TIMEOUT_MS].
 */
class ThumbnailPrefetcher(
    private val thumbnailRepository: ProfileThumbnailCache,
) {

    /**
     * Starts the thumbnail download and waits for it to finish.
     * Throws if the download takes longer than [DOWNLOAD_TIMEOUT_MS].
     */
    suspend fun prefetchThumbnails() {
        // On timeout this throws, but only the wait is cancelled; join does not cancel the
        // download job.
        withTimeout(DOWNLOAD_TIMEOUT_MS) {
            thumbnailRepository.downloadThumbnail().join()
        }
    }

    companion object {
        /** Timeout duration for thumbnail downloads */
        private const val DOWNLOAD_TIMEOUT_MS = 3_000L
    }
}
