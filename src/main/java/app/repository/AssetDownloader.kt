/*
 * Declares a suspending contract that fetches a list of asset URLs and reports full success,
 * partial success, or error.
 */
package app.repository

import java.nio.file.Path

interface AssetDownloader {
    sealed class DownloadResult {
        data class Success(val downloadedPaths: Map<String, Path>) : DownloadResult()

        /**
         * Carries both the paths that arrived, keyed by string, and the URLs that did not.
         */
        data class PartialSuccess(
            val downloadedPaths: Map<String, Path>,
            val failedUrls: List<String>,
        ) : DownloadResult()

        data class Error(
            val failedUrls: List<String>,
            val exception: Exception,
        ) : DownloadResult()
    }

    suspend fun downloadAssets(urls: List<String>): DownloadResult
}
