/*
 * Declares a Retrofit endpoint that POSTs a UserLikesV2PostRequest body and returns the typed like
 * response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserlikesApi {
    /**
     * The result stays wrapped in Response, and a non-2xx status leaves the parsed body null.
     */
    @POST("/api/userlikes")
    @KotlinxSerializationApi
    suspend fun postUserlikes(@Body request: UserLikesV2PostRequest): Response<UserLikesV2PostResponse>
}
