package com.app.swipe.boost.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.aa.swipe.R
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.image.ImageLoadCallback2
import com.aa.swipe.model.Image
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.util.scaleAndCropBitmap
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream

/**
 * Caches the active user's profile photo on disk and provides it as PNG bytes for a rive asset.
 *
 * Cached files are named by photo id and removed by [clearCache].
 */
class ProfileThumbnailCache(
    private val context: Context,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val scope: CoroutineScopeProvider,
    private val imageLoader: CoilImageLoader
) {
    companion object {
        private const val ROOT_FOLDER = "boost_active_user_photo"
        /**
         * Lives in the companion object, so clearCache and downloadThumbnail are serialized across
         * all instances, not only within one.
         */
        private val mutex = Mutex()

        // Ratio passed to scaleAndCropBitmap for the rive slot.
        private const val RIVE_SLOT_RATIO = .75f
    }

    fun clearCache() = scope.ioScope.launch {
        // Holding the lock keeps the folder from being deleted while a download is writing into
        // it.
        mutex.withLock {
            runCatching {
                File(context.filesDir, ROOT_FOLDER).deleteRecursively()
            }
        }
    }

    /**
     * Downloads the current active user's profile photo into the internal cache if needed.
     *
     * Calls are serialized by [mutex]. If the photo's file already exists with data, nothing is
     * downloaded; otherwise the cache folder is cleared before the new photo is written.
     */
    fun downloadThumbnail() = scope.ioScope.launch {
        mutex.withLock {
            val user = affinityProfileRepo.fetchSelfUser().data ?: return@launch
            // Prefers the usable primary photo and falls back to the first usable one.
            val photo = user.photos
                .firstOrNull { it.isPrimary == true && it.isUsable() }
                ?: user.photos.firstOrNull { it.isUsable() }

            if (photo == null) {
                Logger.warn("Boost", "Skipping profile thumbnail download: no usable photo.")
                return@launch
            }

            // Named by photo id, so a new primary photo gets a new file instead of reusing the old
            // one.
            val file = File(context.filesDir, "$ROOT_FOLDER/${photo.id}")

            kotlin.runCatching {
                // runCatching is inline, so this returns from the whole launch: an existing
                // non-empty file for this photo id means no download. Otherwise the folder is
                // wiped, so findCachedFile's firstOrNull only sees the new photo.
                if (file.exists() && file.length() > 0) return@launch
                File(context.filesDir, ROOT_FOLDER).run {
                    deleteRecursively()
                    mkdir()
                }
            }

            val thumbnailUrl = photo.thumbnailUrl

            val bmp = suspendCancellableCoroutine<Bitmap?> { cancellableCoroutine ->
                val callback = ThumbnailCallback(cancellableCoroutine)

                imageLoader.loadImage(
                    target = callback,
                    trackingCode = "BoostProfileThumbnail",
                    url = thumbnailUrl,
                    width = context.resources.getDimensionPixelSize(R.dimen.profile_thumbnail_width),
                    height = context.resources.getDimensionPixelSize(R.dimen.profile_thumbnail_height)
                )
            }

            if (bmp == null) {
                Logger.warn("Boost", "Failed to download profile thumbnail: no bitmap for photo ${photo.id}.")
                return@launch
            }

            // A failed write can leave a zero-length file. isCachedFile skips it, and the length
            // check above makes the next call download again.
            runCatching {
                FileOutputStream(file).use { fos ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            }.exceptionOrNull()?.let {
                Logger.error("Boost", it, "Failed to download profile thumbnail: $it.")
            } ?: Logger.info("Boost", "Profile thumbnail downloaded.")
        }
    }

    /** Returns the first non-empty file in the cache folder, if any. */
    fun findCachedFile(): File? = File(context.filesDir, ROOT_FOLDER)
        .listFiles(FileFilter { it.isCachedFile() })
        ?.firstOrNull()

    /**
     * Decodes the cached profile thumbnail without subsampling, scales and crops it with
     * [scaleAndCropBitmap] and returns it as PNG bytes.
     *
     * Returns `null` if no valid cached file exists, decoding fails or no bytes were written.
     */
    fun getThumbnailBytes(
        assetWidth: Int,
        assetHeight: Int
    ): ByteArray? {
        val file = findCachedFile() ?: run {
            Logger.warn("Boost", "No cached profile thumbnail to show.")
            return null
        }
        return kotlin.runCatching {
            val opts = BitmapFactory.Options().apply {
                inJustDecodeBounds = false
                inSampleSize = 1
            }
            val source = BitmapFactory.decodeFile(file.absolutePath, opts)
            // If scaling yields null, the unscaled decoded bitmap is used instead.
            val scaled = source?.let {
                it.scaleAndCropBitmap(assetWidth, assetHeight, RIVE_SLOT_RATIO)
            } ?: source
            val baos = ByteArrayOutputStream()
            scaled?.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bytes = baos.toByteArray()
            baos.close()
            // Empty output covers a failed decode too, since compress is then skipped.
            if (bytes.isEmpty()) null else bytes
        }.getOrNull()
    }

    private fun File.isCachedFile(): Boolean = isFile && length() > 0

    private class ThumbnailCallback(private val cont: CancellableContinuation<Bitmap?>) :
        ImageLoadCallback2 {
        override fun onLoadStarted(placeHolderDrawable: Drawable?) = Unit

        override fun onResourceReady(
            resource: Bitmap?,
            drawable: Drawable?
        ) {
            // Only the drawable's bitmap is used. A drawable that is not a BitmapDrawable resumes
            // with null and is treated as a failed download.
            val bitmap = (drawable as? BitmapDrawable)?.bitmap
            cont.resume(bitmap) { }
        }

        override fun onLoadFailed(
            cause: Exception?,
            errorDrawable: Drawable?
        ) {
            cont.resume(null) { }
        }
    }

    private fun Image.isUsable() = id.isNotBlank() && thumbnailUrl.isNotBlank()
}
