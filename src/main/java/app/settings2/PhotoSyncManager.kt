/*
 * Downloads photos from their CDN URLs into app-private storage, records status and local path
 * through the DAO, and then crops a tile image from each downloaded file. syncPending cancels any
 * earlier sync, loads every row from dao.loadAll and launches one child coroutine per row, with a
 * semaphore limiting how many download at once. markInFlight and deleteLocalFiles share the
 * inFlightIds set with the download path. A marked id is skipped before download, has its fetched
 * file discarded after download, and gets no tile. deleteLocalFiles removes both files and clears
 * the mark. copyForReupload copies a stored image into the cache directory.
 */
package app.settings2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.crop.CropRegion
import app.imaging.BitmapCropper
import app.logging.Logger
import app.upload.ManagePhotoDao
import app.upload.ManagePhotoEntity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PhotoSyncManager(
    private val context: Context,
    private val dao: ManagePhotoDao,
    private val okHttpClient: OkHttpClient,
    private val scope: CoroutineScope
) {
    /**
     * Lets at most MAX_CONCURRENT_DOWNLOADS children of syncPending run downloadPhoto at once; the
     * rest suspend in acquire until a permit is released.
     */
    private val limiter = Semaphore(MAX_CONCURRENT_DOWNLOADS)
    /**
     * A set backed by ConcurrentHashMap, so download coroutines on different dispatchers can read
     * it while markInFlight and deleteLocalFiles write it, without extra locking.
     */
    private val inFlightIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    private var syncJob: Job? = null

    fun syncPending() {
        // Cancelling the previous job also cancels its child downloads, because they are launched
        // inside its scope.
        syncJob?.cancel()
        syncJob = scope.launch {
            val pendingPhotos = dao.loadAll()
            if (pendingPhotos.isEmpty()) return@launch

            for (photo in pendingPhotos) {
                // Each child runs in the sync job's scope, so the job completes only after every
                // download ends. The permit is released in finally even when the download throws
                // or is cancelled.
                launch {
                    limiter.acquire()
                    try {
                        downloadPhoto(photo)
                    } finally {
                        limiter.release()
                    }
                }
            }
        }
    }

    /**
     * The row is re-read by id, and that stored row decides the skip. A missing row, or a status
     * of DOWNLOADING or COMPLETED, returns without any network call.
     */
    suspend fun downloadPhoto(photo: ManagePhotoEntity) {
        if (inFlightIds.contains(photo.photoId)) return
        
        val currentPhoto = dao.getById(photo.photoId) ?: return
        if (currentPhoto.downloadStatus == "DOWNLOADING" || currentPhoto.downloadStatus == "COMPLETED") return

        val dir = File(context.filesDir, "telmelix_manage/images")
        if (!dir.exists()) dir.mkdirs()

        // The file is named only by photo id. A repeated download overwrites the same path, and
        // deleteLocalFiles and copyForReupload can locate it from the id alone.
        val targetFile = File(dir, "${photo.photoId}.jpg")
        if (targetFile.exists() && photo.downloadStatus == "COMPLETED") {
            Logger.info("Photo ${photo.photoId} already downloaded at ${targetFile.absolutePath}")
            return
        }

        try {
            // Writing DOWNLOADING before the network call makes any later call for this id return
            // at the status check.
            dao.updateDownloadStatus(photo.photoId, "DOWNLOADING")

            withContext(Dispatchers.IO) {
                val request = Request.Builder().url(photo.cdnUrl).build()
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx response is thrown into the catch below, which marks the row
                        // FAILED instead of saving a partial file path.
                        throw Exception("Download failed with HTTP ${response.code}")
                    }
                    val body = response.body
                    body.byteStream().use { inputStream ->
                        FileOutputStream(targetFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                }
            }

            // The photo was marked while downloading; discard the fetched file.
            if (inFlightIds.contains(photo.photoId)) {
                targetFile.delete()
                return
            }
            // The path and COMPLETED are written together, and only after the body has been copied
            // fully to disk.
            dao.updateLocalPath(photo.photoId, targetFile.absolutePath, "COMPLETED")
            Logger.info("Downloaded photo ${photo.photoId} to ${targetFile.absolutePath}")

            // Tile errors are caught and logged inside generateTiles, so they never change the
            // COMPLETED status set above.
            generateTiles(photo, targetFile)
        } catch (e: Exception) {
            Logger.error(e, "Failed to download photo ${photo.photoId}")
            // NonCancellable so a cancelled sync still clears DOWNLOADING and the next sync retries.
            withContext(NonCancellable) { dao.updateDownloadStatus(photo.photoId, "FAILED") }
        }
    }

    fun markInFlight(photoId: String) {
        inFlightIds.add(photoId)
    }

    /**
     * The finally clears the in-flight mark even if deletion throws, so a later download of the
     * same id is not skipped.
     */
    fun deleteLocalFiles(photoId: String) {
        try {
            val imageFile = File(File(context.filesDir, "telmelix_manage/images"), "$photoId.jpg")
            if (imageFile.exists()) imageFile.delete()

            val tileFile = File(File(context.filesDir, "telmelix_manage/tiles"), "${photoId}_tile.jpg")
            if (tileFile.exists()) tileFile.delete()
            Logger.info("Deleted local files for photo $photoId")
        } catch (e: Exception) {
            Logger.error(e, "Failed to delete local files for photo $photoId")
        } finally {
            inFlightIds.remove(photoId)
        }
    }

    /**
     * Returns a file URI string for a copy in cacheDir, or null when no image exists or the copy
     * fails. overwrite lets repeated calls reuse the same cache name.
     */
    suspend fun copyForReupload(photoId: String): String? {
        return withContext(Dispatchers.IO) {
            val originalFile = File(File(context.filesDir, "telmelix_manage/images"), "$photoId.jpg")
            if (!originalFile.exists()) {
                return@withContext null
            }
            try {
                val tempFile = File(context.cacheDir, "recrop_${photoId}.jpg")
                originalFile.copyTo(tempFile, overwrite = true)
                return@withContext Uri.fromFile(tempFile).toString()
            } catch (e: Exception) {
                Logger.error(e, "Failed to copy file for reupload: $photoId")
                return@withContext null
            }
        }
    }

    suspend fun generateTiles(entity: ManagePhotoEntity, sourceFile: File) {
        if (inFlightIds.contains(entity.photoId)) return
        // All four crop values are required, and any null returns without a tile. If the values
        // are fractional, toInt truncates them, so 10.7 becomes 10.
        val l = entity.cropSpecLeft?.toInt() ?: return
        val t = entity.cropSpecTop?.toInt() ?: return
        val w = entity.cropSpecWidth?.toInt() ?: return
        val h = entity.cropSpecHeight?.toInt() ?: return
        try {
            withContext(Dispatchers.IO) {
                val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath)
                if (bitmap == null) {
                    Logger.warn("Failed to decode bitmap for tile generation: ${entity.photoId}")
                    return@withContext
                }
                val croppedBitmap = BitmapCropper.cropBitmap(bitmap, CropRegion(l, t, w, h))
                val tileDir = File(context.filesDir, "telmelix_manage/tiles")
                tileDir.mkdirs()

                val tileFile = File(tileDir, "${entity.photoId}_tile.jpg")
                FileOutputStream(tileFile).use { out ->
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                val uriStr = Uri.fromFile(tileFile).toString()
                // The timestamp query makes each regeneration yield a distinct URI string, so
                // consumers keyed by URI see a change although the file path stays the same.
                val finalUri = "$uriStr?t=${System.currentTimeMillis()}"
                dao.updateTileImageUri(entity.photoId, finalUri)
                Logger.info("Generated tile for ${entity.photoId} at $finalUri")

                // This check keeps the same bitmap from being recycled twice when the cropper
                // returns its input unchanged.
                if (croppedBitmap != bitmap) croppedBitmap.recycle()
                bitmap.recycle()
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to generate tile for photo ${entity.photoId}")
        }
    }

    companion object {
        private const val MAX_CONCURRENT_DOWNLOADS = 3
    }
}
