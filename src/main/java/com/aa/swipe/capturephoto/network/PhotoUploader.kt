/*
 * Turns a list of images with crop rectangles into photo upload requests and sends them through
 * the repository, choosing per call between a V2 shape with one main crop and a V3 batch shape
 * carrying every crop. Callers set rotation and the photo id to replace through setUploadParams
 * before uploadPhotos, because rotation is read while decoding each bitmap and the id is read
 * after a successful upload. For each image the code picks a sample size, decodes the bitmap,
 * divides the crop coordinates by the sample size, finds a face rectangle (or a centered fallback
 * square) and reads the file bytes. The fields are mutable state shared by every call on one
 * instance, so params persist until they are overwritten.
 */
package com.aa.swipe.capturephoto.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PhotoCropCoordinates
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PhotoImageSource
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostRequestItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import com.aa.swipe.network.domains.photos.model.UserPhotosV3PostCropItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV3PostRequestItem
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.photo.PhotoFaceCropper
import com.aa.swipe.photo.repo.PhotoRepository
import com.elvodex.util.ImageUtil
import timber.log.Timber
import java.io.File

class PhotoUploader(
    private val uploadPhotoRequestV2: PhotoRepository,
    private val imageUtilV2: ImageUtil,
    private val photosRepo: PhotoRepository? = null,
    private val appConfiguration: AppPreferences,
) {

    companion object {
        /**
         * Passed as the size bound to getSampleSize; the sample size it returns divides every crop
         * coordinate sent to the server.
         */
        private const val MAX_IMAGE_SIZE = 2048
        private const val CONTENT_PATH = "content://media/"
    }

    /**
     * Overwritten for each image inside the build loops, so after a call it holds the last image's
     * path.
     */
    private var scaledPath: String? = null
    /**
     * Applied to every image in a batch by decodeBitmap; it stays 0 until setUploadParams sets it.
     */
    private var rotation = 0
    /**
     * Read only by handleUploadResult, and only after a successful upload.
     */
    private var photoIdToReplace: String? = null
    private var imageUrl: String? = null
    private var mainCrop: Rect? = null
    private var fbUserId: String? = null
    private var uploadStart = 0L

    /**
     * Call this before uploadPhotos; the values stay in place for later uploads until this is
     * called again.
     */
    fun setUploadParams(
        imageUrl: String?,
        mainCrop: Rect?,
        rotation: Int,
        fbUserId: String?,
        photoIdToReplace: String?,
    ) {
        this.imageUrl = imageUrl
        this.mainCrop = mainCrop
        this.rotation = rotation
        this.fbUserId = fbUserId
        this.photoIdToReplace = photoIdToReplace
    }

    private fun isPrimaryPhoto(
        isUserPhotoListEmpty: Boolean,
        index: Int,
    ): Boolean {
        // Only the first image uploaded becomes primary, and only if the user has no existing photos
        return isUserPhotoListEmpty && index == 0
    }

    /**
     * Returns a square centered on the crop (or on the bitmap when there is no crop) whose side is
     * half the source width; height never affects the size. Example: crop (100,200,500,800) has
     * width 400 and center (300,500), giving halfSize 200, halfSquare 100 and
     * Rect(200,400,400,600). When both arguments are null the result is Rect(0,0,0,0).
     */
    internal fun fallbackCropRect(bitmap: Bitmap?, mainCrop: Rect?): Rect {
        val centerX: Int
        val centerY: Int
        val halfSize: Int
        when {
            mainCrop != null -> {
                centerX = mainCrop.left + mainCrop.width() / 2
                centerY = mainCrop.top + mainCrop.height() / 2
                halfSize = mainCrop.width() / 2
            }
            bitmap != null -> {
                centerX = bitmap.width / 2
                centerY = bitmap.height / 2
                halfSize = bitmap.width / 2
            }
            else -> {
                centerX = 0
                centerY = 0
                halfSize = 0
            }
        }
        // Halving again makes halfSquare a quarter of the width, so the square's side is half the
        // width; integer division truncates odd widths.
        val halfSquare = halfSize / 2
        return Rect(centerX - halfSquare, centerY - halfSquare, centerX + halfSquare, centerY + halfSquare)
    }

    /**
     * The crop must already be in the decoded bitmap's sampled coordinates; whenever cropToFace
     * returns null, the centered fallback square is used.
     */
    internal fun detectFaceRect(
        context: Context,
        bitmap: Bitmap,
        mainCrop: Rect,
    ): Rect = PhotoFaceCropper.cropToFace(context, bitmap, mainCrop)
        ?: fallbackCropRect(bitmap, mainCrop)

    /**
     * Anything not matching the two URI prefixes is treated as a filesystem path and turned into a
     * file URI.
     */
    internal fun toUploadUri(scaledPath: String?): Uri = if (scaledPath?.startsWith("file:///data") == true || scaledPath?.startsWith(CONTENT_PATH) == true) {
        Uri.parse(scaledPath)
    } else {
        Uri.fromFile(scaledPath?.let { File(it) })
    }

    /**
     * The argument order is left, top, height, width, with height before width. Example:
     * Rect(200,400,400,600) gives (200,400,200,200). A null rect gives all zeros.
     */
    internal fun toCropCoordinates(faceRect: Rect?): UserPhotosV2PhotoCropCoordinates {
        return faceRect?.let {
            UserPhotosV2PhotoCropCoordinates(it.left, it.top, it.height(), it.width())
        } ?: UserPhotosV2PhotoCropCoordinates(0, 0, 0, 0)
    }

    /**
     * Logs the upload outcome and, on success, passes the replaced photo id to the repository.
     */
    private suspend fun handleUploadResult(response: ApiResponse<UserPhotosV2PostResponse>): ApiResponse<UserPhotosV2PostResponse> {
        // On failure the error is logged and the response is returned unchanged, with no
        // replacement fetch.
        if (!response.isSuccessful) {
            Timber.e(Exception("UploadPhotoTask Error - ${response.error?.message}"))
            return response
        }
        Timber.d("UploadPhotoTask Success")
        // With no replacement id set, a success ends here; when photosRepo is null the fetch below
        // is skipped as well.
        val idToReplace = photoIdToReplace ?: return response
        photosRepo?.fetchPhoto(idToReplace)
        return response
    }

    // ---------------------------------------------------------------
    // V2 upload request building
    // ---------------------------------------------------------------

    private fun buildV2PostRequests(
        context: Context,
        imagesWithCrops: List<ImageWithCrops>,
        photoImageSource: UserPhotosV2PhotoImageSource,
        isUserPhotoListEmpty: Boolean,
    ): MutableList<UserPhotosV2PostRequestItem> {
        val v2PostRequestList = mutableListOf<UserPhotosV2PostRequestItem>()
        // One request item per image, kept in input order; the index decides which item can be
        // primary.
        imagesWithCrops.forEachIndexed { index, it ->
            val sampleSize = imageUtilV2.getSampleSize(context.contentResolver, it.uri, MAX_IMAGE_SIZE)
            scaledPath = imageUtilV2.getScaledPath(context, it.uri)

            val isPrimary = isPrimaryPhoto(isUserPhotoListEmpty, index)
            val bitmap = imageUtilV2.decodeBitmap(context.contentResolver, it.uri, scaledPath, sampleSize, rotation)
            // Prefers the Crop2x3 crop, otherwise the first crop; each image needs at least one
            // crop, because first() throws on an empty list.
            val mainCrop = it.crops.firstOrNull { crop -> crop.cropType == UserPhotosV3CropType.Crop2x3 } ?: it.crops.first()
            // Crop coordinates are in full-size pixels and are divided by sampleSize to match the
            // decoded bitmap, e.g. left 300 with sampleSize 2 becomes 150.
            val faceRect = detectFaceRect(
                context,
                bitmap,
                Rect(mainCrop.rect.left / sampleSize, mainCrop.rect.top / sampleSize, mainCrop.rect.right / sampleSize, mainCrop.rect.bottom / sampleSize),
            )
            val fileUri = toUploadUri(scaledPath)
            val fileData = imageUtilV2.getFileData(fileUri)

            v2PostRequestList.add(
                UserPhotosV2PostRequestItem(
                    isPrimary = isPrimary,
                    caption = "",
                    data = fileData,
                    url = "",
                    photoImageSource = photoImageSource,
                    mainCropCoordinates = UserPhotosV2PhotoCropCoordinates(
                        mainCrop.rect.left / sampleSize,
                        mainCrop.rect.top / sampleSize,
                        mainCrop.rect.height() / sampleSize,
                        mainCrop.rect.width() / sampleSize,
                    ),
                    thumbnailCoordinates = toCropCoordinates(faceRect),
                ),
            )
        }
        return v2PostRequestList
    }

    // ---------------------------------------------------------------
    // V3 upload request building
    // ---------------------------------------------------------------

    private fun buildV3PostRequests(
        context: Context,
        imagesWithCrops: List<ImageWithCrops>,
        photoImageSource: UserPhotosV2PhotoImageSource,
        isUserPhotoListEmpty: Boolean,
    ): MutableList<UserPhotosV3PostRequestItem> {
        val photoRequestList = mutableListOf<UserPhotosV3PostRequestItem>()
        imagesWithCrops.forEachIndexed { index, it ->
            val sampleSize = imageUtilV2.getSampleSize(context.contentResolver, it.uri, MAX_IMAGE_SIZE)
            scaledPath = imageUtilV2.getScaledPath(context, it.uri)

            val isPrimary = isPrimaryPhoto(isUserPhotoListEmpty, index)
            val bitmap = imageUtilV2.decodeBitmap(context.contentResolver, it.uri, scaledPath, sampleSize, rotation)
            // Unlike V2, the first crop is used for face detection whatever its type.
            val mainCrop = it.crops.first()

            val faceRect = detectFaceRect(
                context,
                bitmap,
                Rect(
                    mainCrop.rect.left / sampleSize,
                    mainCrop.rect.top / sampleSize,
                    mainCrop.rect.right / sampleSize,
                    mainCrop.rect.bottom / sampleSize,
                ),
            )

            val fileUri = toUploadUri(scaledPath)
            val fileData = imageUtilV2.getFileData(fileUri)

            // Every supplied crop is converted and the face thumbnail is appended last as
            // Crop2x3Thumbnail, so each item carries one more crop than its input.
            val crops = mutableListOf<UserPhotosV3PostCropItem>()
            it.crops.forEach {
                crops += UserPhotosV3PostCropItem(
                    cropCoordinates = UserPhotosV2PhotoCropCoordinates(
                        it.rect.left / sampleSize,
                        it.rect.top / sampleSize,
                        it.rect.height() / sampleSize,
                        it.rect.width() / sampleSize,
                    ),
                    cropType = it.cropType,
                )
            }
            crops += UserPhotosV3PostCropItem(
                cropCoordinates = toCropCoordinates(faceRect),
                cropType = UserPhotosV3CropType.Crop2x3Thumbnail,
            )

            photoRequestList.add(
                UserPhotosV3PostRequestItem(
                    isPrimary = isPrimary,
                    caption = "",
                    data = fileData,
                    url = "",
                    photoImageSource = photoImageSource,
                    crops = crops,
                ),
            )
        }
        return photoRequestList
    }

    suspend fun uploadPhotos(
        context: Context,
        imagesWithCrops: List<ImageWithCrops>,
        photoImageSource: UserPhotosV2PhotoImageSource,
        isUserPhotoListEmpty: Boolean,
    ): ApiResponse<UserPhotosV2PostResponse> {
        // squareCropperEnabled (several crops per image) picks the request shape. Both branches return
        // the same response type, so handleUploadResult treats them alike.
        val response = when (appConfiguration.squareCropperEnabled.value) {
            false -> {
                val postRequests = buildV2PostRequests(context, imagesWithCrops, photoImageSource, isUserPhotoListEmpty)
                // The V2 list goes through uploadPhotos, and the V3 list below goes through
                // uploadPhotosBatch on the same repository.
                uploadPhotoRequestV2.uploadPhotos(postRequests)
            }
            true -> {
                val postRequests = buildV3PostRequests(context, imagesWithCrops, photoImageSource, isUserPhotoListEmpty)
                uploadPhotoRequestV2.uploadPhotosBatch(postRequests)
            }
        }

        // The response from either branch is returned as is, after logging and any fetch of the
        // replaced photo.
        return handleUploadResult(response)
    }
}
