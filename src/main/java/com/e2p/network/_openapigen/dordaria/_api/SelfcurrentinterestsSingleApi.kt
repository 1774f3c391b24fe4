/*
 * Retrofit suspend GET of /api/selfcurrentinterests/single; its query key is lowercase userId,
 * unlike the datecheckin APIs, and a null userId is omitted.
 */
package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SelfcurrentinterestsSingleApi {
    @KotlinxSerializationApi
    @GET("/api/selfcurrentinterests/single")
    public suspend fun getSelfcurrentinterestsSingle(
        @Query("userId") userId: String? = null,
    ): Response<SelfCurrentInterestsGetResponse>?
}
