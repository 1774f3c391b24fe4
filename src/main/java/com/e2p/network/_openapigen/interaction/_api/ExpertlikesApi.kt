/*
 * Suspending Retrofit POST that sends an ExpertLikesPostRequest as the JSON body and returns the
 * HTTP response wrapping an ExpertLikesPostResponse.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface ExpertlikesApi {
    @POST("/api/expertlikes")
    @KotlinxSerializationApi
    public suspend fun postExpertlikes(@Body request: ExpertLikesPostRequest):
            Response<ExpertLikesPostResponse>
}
