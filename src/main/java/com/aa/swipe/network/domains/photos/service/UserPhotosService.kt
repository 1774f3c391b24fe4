/*
 * Wraps the user-photo network calls and returns each result as an ApiResponse. Uploads go through
 * the PhotosApi held by the base service, while fetching, reordering and deleting use generated
 * APIs taken from their providers at the time of each call. Every method runs its request inside
 * executeCall. Fetched photos are converted into UserPhotosV2CollectionResponse, and reorder and
 * delete are called with expectsNoContent set.
 */
package com.aa.swipe.network.domains.photos.service

import app.photos.mapping.toReorderRequest
import app.photos.mapping.toUserPhotosCollectionResponse
import javax.inject.Provider
import com.aa.swipe.network.domains.photos.PhotosApi
import com.aa.swipe.network.domains.photos.model.ReorderUserPhotosPutRequest
import com.aa.swipe.network.domains.photos.model.UserPhotosV2CollectionResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostRequestItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV3PostRequestItem
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.profile._api.UserphotosApi
import com.e2p.network._openapigen.profile._api.UserphotosIdApi
import com.e2p.network._openapigen.profile._api.UserphotosReorderApi

class UserPhotosService(
    api: Provider<PhotosApi>,
    private val userphotosApi: Provider<UserphotosApi>,
    private val userphotosIdApi: Provider<UserphotosIdApi>,
    private val userphotosReorderApi: Provider<UserphotosReorderApi>,
) : BaseRetrofitService<PhotosApi>(api) {
    suspend fun postPhotos(userPhotos: List<UserPhotosV2PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> {
        return executeCall { api.postUserPhotos(userPhotos) }
    }

    /**
     * Takes V3 request items but returns the same V2 post response type as postPhotos.
     */
    suspend fun postPhotosV3(userPhotos: List<UserPhotosV3PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> {
        return executeCall { api.postUserPhotosV3(userPhotos) }
    }

    suspend fun getUserPhotos(images: List<String>, includeCaptions: Boolean, includePending: Boolean): ApiResponse<UserPhotosV2CollectionResponse> {
        val result = executeCall {
            userphotosApi.get().getUserphotos(
                // An empty id list is sent as no filter at all
                images.filterNotNull().ifEmpty { null },
                includeCaptions = includeCaptions,
                includePending = includePending,
            )
        }
        // Converts the generated response into the app's UserPhotosV2CollectionResponse through
        // mapResult.
        return result.mapResult { it.toUserPhotosCollectionResponse() }
    }

    suspend fun reorderPhotos(photos: List<String>): ApiResponse<Unit> {
        // expectsNoContent = true goes with the Unit result, since no body is mapped.
        val result = executeCall(expectsNoContent = true) {
            // The first id is passed on its own and the rest follow in order, so ["a","b","c"]
            // becomes ("a", ["b","c"]) and ["a"] uses the one-argument form. photos must be
            // non-empty because both branches read photos[0].
            val request = if (photos.size > 1) {
                ReorderUserPhotosPutRequest(photos[0], photos.subList(1, photos.size))
            } else {
                ReorderUserPhotosPutRequest(photos[0])
            }
            userphotosReorderApi.get().putUserphotosReorder(
                request.toReorderRequest(),
            )
        }
        return result
    }

    suspend fun deletePhoto(imageId: String): ApiResponse<Unit> {
        // Runs the same way as reorder: no body expected, and the result is returned unmapped.
        val result = executeCall(expectsNoContent = true) {
            userphotosIdApi.get().deleteUserphotosId(imageId)
        }
        return result
    }
}
