/*
 * Implements the photo API by handing uploads to PhotoUploader instances and fetch and delete
 * calls to PhotoRepository, with self-user lookups through AffinityProfileRepo. Both upload paths
 * record a completed or failure analytics event through trackEvent, then return the uploader's
 * response unchanged. Only uploadPhotosWithContext uses the constructor scope.
 */
package com.aa.swipe.photoshared

import android.content.Context
import com.aa.swipe.capturephoto.network.PhotoUploader
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.photos.model.UserPhotosV2CollectionResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PhotoImageSource
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.photo.repo.PhotoRepository
import com.elvodex.util.ImageUtil
import analytics.events.AnalyticsEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsEventBuilder

/**
 * photosRepo and uploadPhotoRequestV2 are both PhotoRepository instances, and each new
 * PhotoUploader is given both of them.
 */
class PhotoSharingManager(
    private val viewModelScope: CoroutineScope,
    private val photosRepo: PhotoRepository,
    private val profileRepo: AffinityProfileRepo,
    private val uploadPhotoRequestV2: PhotoRepository,
    private val imageUtilV2: ImageUtil,
    private val externalPhotoUploadTaskV2: PhotoUploader,
    private val appConfiguration: AppPreferences,
    private val eventTrackingManager: EventTrackingManager
) : PhotoSharingApi {

    /**
     * Builds a manager bound to a caller-supplied scope, which uploadPhotosWithContext uses to run
     * its upload.
     */
    interface Factory {
        fun create(viewModelScope: CoroutineScope): PhotoSharingManager
    }

    override suspend fun uploadPhotos(
        imagesWithCrops: List<ImageWithCrops>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int
    ): ApiResponse<UserPhotosV2PostResponse> {
        val photoSource = getPhotoImageSource(mediaSelectionOption)

        // A fresh uploader is built on every call, so the params set below never carry over
        // between calls; externalPhotoUploadTaskV2 is not used on this path.
        var photoUploaderV2 = PhotoUploader(
            uploadPhotoRequestV2,
            imageUtilV2,
            photosRepo,
            appConfiguration
        )

        // Only the first image's uri and that image's first crop rectangle feed the upload params;
        // with an empty list, both are null.
        var uri = imagesWithCrops.firstOrNull()?.uri
        var crop = imagesWithCrops.firstOrNull()?.crops?.firstOrNull()?.rect

        photoUploaderV2.setUploadParams(
            imageUrl = uri?.toString(),
            mainCrop = crop,
            rotation = 0,
            fbUserId = null,
            photoIdToReplace = photoIdToReplace
        )
        val response = photoUploaderV2.uploadPhotos(
            SwipeApplication.getInstance().applicationContext,
            imagesWithCrops,
            photoSource,
            true
        )

        // Example: a success whose first item has id p1 tracks photoId=p1; a success with no items
        // tracks an empty photoId; a failure tracks the numeric code as a string.
        if (response.isSuccessful) {
            trackEvent(AnalyticsEvent.PHOTO_UPLOAD_COMPLETED, mapOf("photoId" to (response.data?.items?.firstOrNull()?.id
                ?: "")))
        } else {
            trackEvent(AnalyticsEvent.PHOTO_UPLOAD_FAILURE, mapOf("errorCode" to response.code.toString()))
        }
        return response
    }

    override fun getPhotoImageSource(mediaSelectionOption: Int): UserPhotosV2PhotoImageSource {
        // Option 0 is the camera
        return if (mediaSelectionOption == 0) {
            UserPhotosV2PhotoImageSource.Camera
        } else {
            UserPhotosV2PhotoImageSource.Default
        }
    }

    override suspend fun fetchPhotos(user: User?): List<UserPhotosV2GetResponse>? {
        // With no user given, the self user is fetched. If that returns no data, the id list is
        // empty.
        val self: User? = if (user != null) user else (profileRepo.fetchSelfUser(true).data as User?)
        // Returns null when the response data or its items are null; toList gives the caller a
        // list of its own.
        return (photosRepo.getUserPhotos(listOfNotNull(self?.id), false, true).data as UserPhotosV2CollectionResponse?)?.items?.toList()
    }

    override suspend fun uploadPhotosWithContext(
        context: Context,
        imagesWithCrops: List<ImageWithCrops>,
        photoImageSource: UserPhotosV2PhotoImageSource,
        isUserPhotoListEmpty: Boolean
    ): ApiResponse<UserPhotosV2PostResponse> {
        // The upload runs on the IO dispatcher inside viewModelScope and is awaited at once, so
        // the caller suspends until it finishes; cancelling that scope cancels the upload.
        val response = viewModelScope.async(Dispatchers.IO) {
            externalPhotoUploadTaskV2.uploadPhotos(
                context,
                imagesWithCrops,
                photoImageSource,
                isUserPhotoListEmpty)
        }.await()

        // The event is tracked only after await() has returned the upload result.
        if (response.isSuccessful) {
            trackEvent(AnalyticsEvent.PHOTO_UPLOAD_COMPLETED, mapOf("photoId" to (response.data?.items?.firstOrNull()?.id
                ?: "")))
        } else {
            trackEvent(AnalyticsEvent.PHOTO_UPLOAD_FAILURE, mapOf("errorCode" to response.code.toString()))
        }
        return response
    }

    override suspend fun deletePhoto(photoList: List<UserPhotosV2GetResponse>?, position: Int): ApiResponse<Unit>? {
        // Returns null when the list is null or the entry at that position has no id; a position
        // outside the list makes get throw IndexOutOfBoundsException.
        val id = photoList?.get(position)?.id ?: return null
        return photosRepo.fetchPhoto(id)
    }

    suspend fun deletePhotos(photoIds: List<String>): ApiResponse<Unit> = photosRepo.deletePhotos(photoIds)


    /**
     * The enum constant's name becomes the event name, and the map becomes its parameters.
     */
    fun trackEvent(eventType: AnalyticsEvent, dataPairs: Map<String, String>) {
        eventTrackingManager.track(AnalyticsEventBuilder()
            .setName(eventType.name)
            .setParams(dataPairs).build())
    }
}
