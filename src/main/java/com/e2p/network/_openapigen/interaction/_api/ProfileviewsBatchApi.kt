package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.Response
import rv.Body
import rv.POST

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
