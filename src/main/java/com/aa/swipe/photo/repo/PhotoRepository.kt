/*
 * Wraps the remote photo service for the user's photos, mostly passing calls straight through.
 * uploadPhotosBatch sends each item as its own request and merges the replies into one batch
 * response whose entries line up with the request order. getErrorCode turns a response's error
 * details into a number for those merged entries.
 */
package com.aa.swipe.photo.repo

import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostRequestItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponseItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV3PostRequestItem
import com.aa.swipe.network.domains.photos.service.UserPhotosService
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * Repository for the user's remote photos, backed by [UserPhotosService].
 */
open class PhotoRepository(private val photoService: UserPhotosService) {

    suspend fun fetchPhoto(imageId: String) = photoService.deletePhoto(imageId)

    suspend fun getUserPhotos(
        fields: List<String>,
        includeCaptions: Boolean,
        includePending: Boolean
    ) = photoService.getUserPhotos(
        fields,
        includeCaptions,
        includePending
    )

    /**
     * Helper function to return the numeric error code from the error details of an [ApiResponse].
     */
    fun getErrorCode(result: ApiResponse<*>): Int? {
        // A missing error or a non-numeric code gives null; for example "409" gives 409 and "E12"
        // gives null.
        val errString: String? = result.error?.errorCodeFromDetails
        return errString?.toIntOrNull()
    }

    suspend fun deletePhotos(ids: List<String>): ApiResponse<Unit> {
        return photoService.reorderPhotos(ids)
    }

    suspend fun uploadPhotos(items: List<UserPhotosV2PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> {
        return photoService.postPhotos(items)
    }

    suspend fun uploadPhotosBatch(items: List<UserPhotosV3PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> {
        // Returns an error that still carries a non-null empty response, so callers can read
        // totalItems 0 without a null check.
        if (items.isEmpty()) {
            return ApiResponse.error(
                message = "Empty list provided",
                data = UserPhotosV2PostResponse(maxResults = null, totalItems = 0, items = emptyList())
            )
        }

        // Requests run one after another, one item per call, so results[i] always belongs to
        // items[i].
        val results = items.map { singleItem ->
            photoService.postPhotosV3(listOf(singleItem))
        }

        // Each result yields exactly one entry; with three items where the second fails, entries
        // carry index 0, 1 and 2, and index 1 has wasPhotoAdded false with its parsed error code.
        val mergedItems = results.mapIndexed { index, result ->
            val item = result.data?.items?.firstOrNull()
            if (result.isSuccessful && item != null) {
                // Force the position to match the index in our requested batch
                item.copy(index = index)
            } else {
                // Also used when the call succeeded but returned no items; the id is kept if the
                // server sent one.
                UserPhotosV2PostResponseItem(
                    id = item?.id,
                    index = index,
                    wasPhotoAdded = false,
                    errorCode = getErrorCode(result)
                )
            }
        }

        // maxResults comes from the first successful reply, or null when none succeeded.
        val finalResponse = UserPhotosV2PostResponse(
            maxResults = results.find { it.isSuccessful }?.data?.maxResults,
            totalItems = mergedItems.size,
            items = mergedItems
        )

        // If at least one photo was successful, the whole batch is reported as a success.
        val overallSuccess = results.any { it.isSuccessful }

        return if (overallSuccess) {
            ApiResponse.success(finalResponse, results.first { it.isSuccessful }.code)
        } else {
            // Every upload failed here, so message, error and code come from the first item's
            // reply.
            ApiResponse.error(
                message = results.firstOrNull()?.message ?: "",
                data = finalResponse,
                error = results.firstOrNull()?.error,
                code = results.firstOrNull()?.code ?: -1
            )
        }
    }
}
