/*
 * Retrofit interface with one suspend call that POSTs a MessagesMarkProTipAsViewedPostRequest body
 * and returns the HTTP response with no decoded payload.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Mark protip messages as viewed
 */
@Suppress("UNUSED")
interface MessagesMarkprotipasviewedApi {
    /**
     * With Response<Unit>, Retrofit returns non-2xx replies instead of throwing, so callers must
     * check the status themselves.
     */
    @KotlinxSerializationApi
    @POST("/api/messages/markprotipasviewed")
    suspend fun postMessagesMarkprotipasviewed(
        @Body request: MessagesMarkProTipAsViewedPostRequest,
    ): Response<Unit>
}
