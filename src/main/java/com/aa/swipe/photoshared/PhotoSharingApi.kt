/*
 * Declares photo operations as suspend functions: uploading images with crops, mapping a media
 * selection option to an image source, fetching a user's photos, and deleting a photo picked by
 * list position. The upload, fetch and delete results are nullable.
 */
package com.aa.swipe.photoshared

import android.content.Context
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PhotoImageSource
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.retrofit.ApiResponse

interface PhotoSharingApi {
    suspend fun uploadPhotos(
        imagesWithCrops: List<ImageWithCrops>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int
    ): ApiResponse<UserPhotosV2PostResponse>?
    fun getPhotoImageSource(mediaSelectionOption: Int): UserPhotosV2PhotoImageSource
    /**
     * In the implementation shown, a null user means the photos of the self user are fetched.
     */
    suspend fun fetchPhotos(user: User?): List<UserPhotosV2GetResponse>?
    suspend fun uploadPhotosWithContext(
        context: Context,
        imagesWithCrops: List<ImageWithCrops>,
        photoImageSource: UserPhotosV2PhotoImageSource,
        isUserPhotoListEmpty: Boolean
    ): ApiResponse<UserPhotosV2PostResponse>?
    suspend fun deletePhoto(
        photoList: List<UserPhotosV2GetResponse>?, position: Int
    ): ApiResponse<Unit>?
}
