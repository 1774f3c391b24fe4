/*
 * Sends one PUT carrying a user-photo reorder request. Only the HTTP status comes back, because
 * any response body is discarded.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface UserphotosReorderApi {

    @PUT("/api/userphotos/reorder")
    @KotlinxSerializationApi
    suspend fun putUserphotosReorder(
        @Body request: ReorderUserPhotosPutRequest,
        ): Response<Unit>

}
