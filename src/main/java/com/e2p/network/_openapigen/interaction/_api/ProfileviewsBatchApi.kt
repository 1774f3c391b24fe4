package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Operations for /api/profileviews/batch.
 */
public interface ProfileviewsBatchApi {
    /**
     * Marks multiple profiles as viewed.
     */
    @KotlinxSerializationApi
    @POST(value = "/api/profileviews/batch")
    public suspend fun postProfileviewsBatch(@Body request: ProfileViewsBatchPostRequest):
        Response<Unit>
}
