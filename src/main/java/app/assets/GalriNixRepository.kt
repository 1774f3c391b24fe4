package app.assets

import android.util.Log
import app.galrinix.RemoteAssetService
import app.repository.AssetDownloader
import app.repository.AssetStore
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Repository for downloading assets from remote web servers/asset servers.
 *
 * @property galriNixWebService Service for fetching remote assets from asset servers
 * @property localAssetsRepository Repository providing temporary locations for downloaded assets
 */
class GalriNixRepository(
  private val galriNixWebService: RemoteAssetService,
  private val localAssetsRepository: AssetStore,
) : AssetDownloader {

  override suspend fun downloadAssets(
    urls: List<String>
  ): AssetDownloader.DownloadResult {
    // An empty input returns right away without touching the network or disk.
    if (urls.isEmpty()) {
      Log.d(TAG, "No URLs provided for download")
      return AssetDownloader.DownloadResult.Success(emptyMap())
    }

    Log.d(TAG, "Starting parallel download of ${urls.size} assets: $urls")

    return try {
      coroutineScope {
        val startTime = System.currentTimeMillis()

        val downloadResults = downloadAll(urls)

        val durationMs = System.currentTimeMillis() - startTime

        val result = summarize(downloadResults, durationMs)

        result
      }
    } catch(e: CancellationException) {
      throw e
    } catch (e: IOException) {
      Log.e(TAG, "Download batch failed: ${e.message}", e)
      // This lists the caller's original URLs, duplicates included, unlike the per-URL failures in
      // summarize.
      AssetDownloader.DownloadResult.Error(
        failedUrls = urls,
        exception = e,
      )
    }
  }

  /**
   * Builds the overall result: Success when nothing failed, Error when nothing
   * succeeded, otherwise PartialSuccess.
   */
  private fun summarize(
    downloadResults: List<DownloadResult>,
    durationMs: Long,
  ): AssetDownloader.DownloadResult {
    // Keyed by URL. Because the URLs were deduplicated, no entry is overwritten.
    val successes = mutableMapOf<String, Path>()
    val failures = mutableListOf<String>()

    downloadResults.forEach { result ->
      when (result) {
        is DownloadResult.Success -> {
          successes[result.url] = result.path
        }
        is DownloadResult.Error -> {
          failures.add(result.url)
        }
      }
    }

    Log.d(TAG, "Download complete: ${successes.size} succeeded, ${failures.size} failed in ${durationMs}ms")

    // Order matters. A batch with no failures is Success, even though the empty batch never
    // reaches here. For example, 3 results with 1 failure give PartialSuccess.
    val result = when {
      failures.isEmpty() -> {
        AssetDownloader.DownloadResult.Success(
          downloadedPaths = successes,
        )
      }
      successes.isEmpty() -> {
        AssetDownloader.DownloadResult.Error(
          failedUrls = failures,
          exception = IOException("All asset downloads failed"),
        )
      }
      else -> {
        AssetDownloader.DownloadResult.PartialSuccess(
          downloadedPaths = successes,
          failedUrls = failures,
        )
      }
    }
    return result
  }

  /**
   * Cleans up a temporary directory and all its contents.
   *
   * @param tempDir The temporary directory to clean up
   */
  private fun cleanUpTempDirectory(tempDir: Path) {
    try {
      // Reverse order lists children before their parent, so each directory is already empty when
      // its turn to be deleted comes.
      Files.walk(tempDir).use { paths ->
        paths.sorted(Comparator.reverseOrder())
          .forEach { deleteTempFile(it) }
      }
      Log.d(TAG, "Cleaned up temp directory: $tempDir")
    } catch (e: IOException) {
      Log.w(TAG, "Failed to clean up temp directory $tempDir: ${e.message}")
    }
  }

  /**
   * Downloads multiple assets in parallel using coroutines.
   * Automatically deduplicates identical URLs to avoid wasted downloads.
   *
   * @param urls List of asset URLs to download
   * @return List of DownloadResult indicating success or failure for each unique URL
   */
  private suspend fun downloadAll(urls: List<String>): List<DownloadResult> =
    coroutineScope {
      // Each URL is fetched once, and the results hold one entry per unique URL. For example, [a,
      // b, a] leads to two downloads.
      val uniqueUrls = urls.distinct()
      if (uniqueUrls.size < urls.size) {
        Log.d(TAG, "Deduplicated ${urls.size} URLs to ${uniqueUrls.size} unique URLs")
      }
      uniqueUrls.map { url ->
        async {
          Log.d(TAG, "Starting download: ${url}")
          downloadOne(url).also { result ->
            when (result) {
              is DownloadResult.Success ->
                Log.d(TAG, "Downloaded: ${url} -> ${result.path}")

              is DownloadResult.Error ->
                Log.e(TAG, "Failed: ${url} - ${result.message}")
            }
          }
        }
      }.awaitAll()
    }

  /**
   * Writes the response body to a temporary file using streaming I/O. This avoids loading the entire file into memory.
   *
   * @param responseBody The response body containing the file data
   * @param url The URL being downloaded (for logging)
   * @param tempFile The path where the file should be written
   */
  private fun writeBodyToFile(
    responseBody: ResponseBody,
    url: String,
    tempFile: Path,
  ) {
    Log.d(TAG, "Downloading $url (${responseBody.contentLength()} bytes)")
    var totalBytes = 0L
    responseBody.byteStream().use { inputStream ->
      FileOutputStream(File(tempFile.toString())).use { outputStream ->
        val buffer = ByteArray(8192)

        while (true) {
          // A read of -1 marks end of stream. Only the bytes actually read are written, so a short
          // final read adds no stale buffer data.
          val bytesRead = inputStream.read(buffer)
          if (bytesRead == -1) break
          outputStream.write(buffer, 0, bytesRead)
          totalBytes += bytesRead
        }
      }
    }
    Log.d(TAG, "Downloaded $url: $totalBytes bytes written to $tempFile")
  }

  /**
   * Downloads a single asset from a URL.
   * Always cleans up the temporary directory on failure.
   * Handles I/O, security, illegal state and unsupported operation errors and returns appropriate DownloadResult.
   *
   * @param url The asset URL to download
   * @return DownloadResult.Success with file path, or DownloadResult.Error with error message
   */
  private suspend fun downloadOne(url: String): DownloadResult {
    // Created outside the try, so a failure here escapes downloadOne, cancels the sibling
    // downloads and reaches downloadAssets, which turns an IOException into an Error for the whole
    // batch.
    val tmpDir = localAssetsRepository.createTempFile()
    return try {
      // Both the fetch and the file write block, so they run on the IO dispatcher.
      withContext(Dispatchers.IO) {
          val fetchResult = galriNixWebService.fetchAsset(url)
          handleResponse(fetchResult, url, tmpDir)
      }
    }
    catch(e: CancellationException) {
      // The temp directory is removed before rethrowing, so a cancelled download leaves no partial
      // file behind.
      cleanUpTempDirectory(tmpDir)
      throw e
    } catch (e: IOException) {
      Log.e(TAG, "IO error downloading $url: ${e.message}")
      cleanUpTempDirectory(tmpDir)
      DownloadResult.Error(
        url = url,
        message = "IO error: ${e.message}",
      )
    } catch(e: SecurityException) {
      Log.e(TAG, "Security error downloading $url: ${e.message}")
      cleanUpTempDirectory(tmpDir)
      DownloadResult.Error(
        url = url,
        message = "Security error: ${e.message}",
      )
    } catch(e: IllegalStateException) {
      Log.e(TAG, "Illegal state error downloading $url: ${e.message}")
      cleanUpTempDirectory(tmpDir)
      DownloadResult.Error(
        url = url,
        message = "Illegal state error: ${e.message}",
      )
    } catch(e: UnsupportedOperationException) {
      Log.e(TAG, "Unsupported operation downloading $url: ${e.message}")
      cleanUpTempDirectory(tmpDir)
      DownloadResult.Error(
        url = url,
        message = "Unsupported operation: ${e.message}",
      )
    }
  }

  /**
   * Writes the body to "asset.tmp" inside [tmpDir]; an empty file counts as an error.
   */
  @Suppress("TooGenericExceptionCaught")
  private fun downloadBody(
    responseBody: ResponseBody,
    url: String,
    tmpDir: Path,
  ): DownloadResult {
      // The fixed name is safe because every download gets its own temp directory.
      val tmpFile = tmpDir.resolve("asset.tmp")
      writeBodyToFile(responseBody, url, tmpFile)

      // A zero-byte body is rejected here too, even when the service reports Success.
      if (Files.size(tmpFile) == 0L) {
        cleanUpTempDirectory(tmpDir)
        return DownloadResult.Error(url, "Downloaded file is empty")
      }

      // On success the temp directory is kept, so the file outlives this call and whoever receives
      // the path must delete it.
      return DownloadResult.Success(url, tmpFile)
  }

  /**
   * Maps a fetch result to a DownloadResult, cleaning up [tmpDir] on every failure.
   */
  @Suppress("NestedBlockDepth")
  private fun handleResponse(
    fetchResult: RemoteAssetService.FetchResult,
    url: String,
    tmpDir: Path
  ): DownloadResult {
    return when (fetchResult) {
      is RemoteAssetService.FetchResult.Success -> {
        downloadBody(fetchResult.body, url, tmpDir)
      }

      is RemoteAssetService.FetchResult.WebError -> {
        Log.w(TAG, "HTTP error for $url: ${fetchResult.code}")
        cleanUpTempDirectory(tmpDir)
        DownloadResult.Error(url, "HTTP ${fetchResult.code}")
      }

      is RemoteAssetService.FetchResult.BadUrlError -> {
        cleanUpTempDirectory(tmpDir)
        DownloadResult.Error(url, "Malformed URL")
      }

      is RemoteAssetService.FetchResult.EmptyBodyError -> {
        cleanUpTempDirectory(tmpDir)
        DownloadResult.Error(url, "Empty response body")
      }

      is RemoteAssetService.FetchResult.ExceptionError -> {
        cleanUpTempDirectory(tmpDir)
        DownloadResult.Error(url, "Network error: ${fetchResult.exception}")
      }
    }
  }

  /**
   * Nested class for download operation results.
   */
  private sealed class DownloadResult {
    data class Success(
      val url: String,
      val path: Path,
    ) : DownloadResult()

    data class Error(
      val url: String,
      val message: String,
    ) : DownloadResult()
  }

  /**
   * Deletes a temporary file, logging I/O errors.
   */
  private fun deleteTempFile(path: Path) {
    // A failed delete is only logged, so cleanup carries on with the remaining paths.
    try {
      Files.deleteIfExists(path)
    } catch (e: IOException) {
      Log.w(TAG, "Failed to delete temp file $path: ${e.message}")
    }
  }

  companion object {

    private const val TAG = "GalriNixRepository"
  }
}
