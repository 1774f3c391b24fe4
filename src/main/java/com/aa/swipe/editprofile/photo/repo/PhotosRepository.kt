/*
 * Sends two photo calls through the shared API: deleting one photo by id and submitting a new
 * photo order. Each call is enqueued asynchronously, and its result reaches a caller-supplied
 * handler as a RepositoryResponse. Success wraps an EmptyResponse. A network failure, a missing
 * response and a non-2xx status all become the same ApiError with a fixed message, so callers
 * cannot tell them apart.
 */
package com.aa.swipe.editprofile.photo.repo

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.dto.PhotoReorderDTO
import com.aa.swipe.data.RepositoryResponse
import apiresult.ApiError
import com.aa.swipe.network.retrofit.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhotosRepository {

    fun deletePhoto(
        imageId: String,
        responseHandler: (RepositoryResponse<EmptyResponse>) -> Unit,
    ) {

        // The body type is Void because only the status matters. Retrofit calls exactly one of the
        // two callback methods, so the handler runs once per request.
        ApiProvider.getInstance().api.deletePhoto(imageId).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>?, t: Throwable?) {
                notifyFailure("Unable to delete photo", responseHandler)
            }

            /**
             * Invoked for a received HTTP response.
             *
             *
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call [Response.isSuccessful] to determine if the response indicates success.
             */
            override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                // A null response takes the same failure path as an error status.
                if (response != null && response.isSuccessful) {
                    responseHandler(RepositoryResponse(EmptyResponse()))
                } else {
                    notifyFailure("Unable to delete photo", responseHandler)
                }
            }
        })
    }

    /**
     * Builds a result with null data and an ApiError for the given reason. Both calls share it, so
     * every failure reaches the handler in the same shape.
     */
    private fun notifyFailure(
        reason: String,
        responseHandler: (RepositoryResponse<EmptyResponse>) -> Unit,
    ) {
        val error = ApiError(reason)
        responseHandler(RepositoryResponse(null, error))
    }

    fun reorderPhotos(
        photos: List<Int>,
        responseHandler: (RepositoryResponse<EmptyResponse>) -> Unit,
    ) {

        // An empty order is rejected before any request is made, and the handler is called
        // synchronously from inside reorderPhotos.
        if (photos.size == 0) {
            notifyFailure("Unable to reorder photos", responseHandler)
            return
        }

        // The list is sent as given. The view model passes 1-based original positions, listed in
        // their new order.
        ApiProvider.getInstance().api
            .reorderPhotos(PhotoReorderDTO(photos))
            .enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>?, t: Throwable?) {
                    notifyFailure("Unable to reorder photos", responseHandler)
                }

                override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                    if (response != null && response.isSuccessful) {
                        responseHandler(RepositoryResponse(EmptyResponse()))
                    } else {
                        notifyFailure("Unable to reorder photos", responseHandler)
                    }
                }
            })
    }
}
