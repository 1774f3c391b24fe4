/*
 * Declares three Retrofit suspend calls on /api/cache: POST sends a request body, while DELETE and
 * GET take an optional Key query parameter. GET parses a CacheGetResponse and DELETE returns Unit.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface CacheApi {
    @POST(value = "/api/cache")
    @KotlinxSerializationApi
    public suspend fun postCache(
        @Body request: CachePostRequest,
    ): Response<CachePostResponse>?

    @DELETE(value = "/api/cache")
    @KotlinxSerializationApi
    public suspend fun deleteCache(
        @Query(value = "Key") key: String? = null,
    ): Response<Unit>?

    @GET(value = "/api/cache")
    @KotlinxSerializationApi
    public suspend fun getCache(
        @Query(value = "Key") key: String? = null,
    ): Response<CacheGetResponse>?
}
