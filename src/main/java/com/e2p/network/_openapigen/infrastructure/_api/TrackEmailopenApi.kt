package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



/**
 * Only emailId must be set on the request; userId, ipAddress and userAgent default to null.
 */
interface TrackEmailopenApi {
    /**
    * records an event when a user opens an email
    */
    @KotlinxSerializationApi
    @POST("/api/track/emailopen")
    suspend fun postTrackEmailopen(
        @Body
        request: TrackEmailOpenPostRequest
    ) : Response<Unit>
}
