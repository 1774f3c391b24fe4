/*
 * Turns asset references into download requests, fetches their URLs in one batch through the
 * downloader repository, then moves each downloaded file into the asset store under the asset's
 * key. Requests that share a URL each get their own copy of the one downloaded file, because
 * moving the file consumes it. The result counts the requests that were stored: if none were
 * stored the result is Failed, and if there were no usable references it is NothingRequested.
 */
package app.messages

import app.model.AssetReference
import app.model.toAssetKey
import app.repository.AssetDownloader
import app.repository.AssetStore
import java.nio.file.Files
import java.nio.file.Path

class AssetDownloader2(
    private val galriNixRepository: AssetDownloader,
    private val localAssetsRepository: AssetStore
) : app.messages.AssetDownloader {

    data class AssetStorageRequest(
        val remoteUrl: String,
        val localFileName: String
    )

    override fun getDirectory(): Path =
        localAssetsRepository.getAssetsDirectory().resolve("assets")

    private fun toRequest(asset: AssetReference): AssetStorageRequest? {
        /**
         * An asset with a blank URL is dropped before any download is attempted.
         */
        val url = asset.url.takeIf { it.isNotBlank() } ?: return null
        return AssetStorageRequest(
            remoteUrl = url,
            localFileName = asset.toAssetKey()
        )
    }

    override suspend fun downloadAssets(assets: List<AssetReference>): app.messages.AssetDownloader.DownloadResult {
        // distinct compares URL and file name together, so two assets sharing a URL but with
        // different keys both stay; all but the last of them store a copy of the downloaded file.
        val assetRequests = assets.mapNotNull(::toRequest).distinct()
        if (assetRequests.isEmpty()) {
            return app.messages.AssetDownloader.DownloadResult.NothingRequested
        }

        // The URL list keeps one entry per request, so a URL shared by two keys is passed twice.
        val downloadResult = galriNixRepository.downloadAssets(assetRequests.map { it.remoteUrl })

        // An Error maps to no paths, so every request then fails and the result is Failed;
        // PartialSuccess lets only the URLs it returned be stored.
        val downloadedPaths = when (downloadResult) {
            is AssetDownloader.DownloadResult.Success -> downloadResult.downloadedPaths
            is AssetDownloader.DownloadResult.PartialSuccess -> downloadResult.downloadedPaths
            is AssetDownloader.DownloadResult.Error -> emptyMap()
        }

        // usesLeft counts the remaining requests per URL. With three requests for one URL, the
        // first two get copies (left 2, then 1) and the third, at left 0, moves the original
        // download.
        val usesLeft = assetRequests.groupingBy { it.remoteUrl }.eachCount().toMutableMap()
        val downloadedCount = assetRequests.count { request ->
            val left = usesLeft.getValue(request.remoteUrl) - 1
            usesLeft[request.remoteUrl] = left
            val paths = if (left > 0) reusableCopy(request.remoteUrl, downloadedPaths) else downloadedPaths
            val stored = downloadRequest(request = request, downloadedPaths = paths)
            stored
        };

        return if (downloadedCount > 0) {
            app.messages.AssetDownloader.DownloadResult.Moved(downloadedCount)
        } else {
            app.messages.AssetDownloader.DownloadResult.Failed
        }
    }

    // The copy gets a temp directory of its own, as moveToFinalLocation deletes the moved file's
    // parent directory.
    private suspend fun reusableCopy(url: String, downloadedPaths: Map<String, Path>): Map<String, Path> {
        // For a URL that was not downloaded, the map is returned unchanged, so downloadRequest
        // finds no path and reports false.
        val source = downloadedPaths[url] ?: return downloadedPaths
        val copy = localAssetsRepository.createTempFile().resolve(source.fileName)
        return mapOf(url to Files.copy(source, copy))
    }

    private suspend fun downloadRequest(request: AssetStorageRequest, downloadedPaths: Map<String, Path>): Boolean {
        val downloadedPath = downloadedPaths[request.remoteUrl] ?: return false

        val storeResult = localAssetsRepository.moveToFinalLocation(
            tempFile = downloadedPath, destinationFileName = request.localFileName
        )

        return storeResult is AssetStore.AssetResult.Success
    }
}
