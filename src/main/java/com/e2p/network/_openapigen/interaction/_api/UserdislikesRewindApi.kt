/*
 * Declares a Retrofit endpoint that POSTs a rewind request body and returns the typed rewind
 * response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserdislikesRewindApi {
    /**
     * The result stays wrapped in Response, so callers must check the status before reading the
     * body.
     */
    @POST("/api/userdislikes/rewind")
    @KotlinxSerializationApi
    suspend fun postUserdislikesRewind(@Body request: UserDislikesRewindPostRequest): Response<UserDislikeRewindPostResponse>
}
