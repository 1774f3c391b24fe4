/*
 * Retrofit suspend endpoints that delete, read and create a search block for the user given in the
 * path. All three return the raw Retrofit Response, so status handling falls to the caller.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserUserIdSearchblockApi {

    @KotlinxSerializationApi
    @DELETE("/api/user/{userId}/searchblock")
    suspend fun deleteUserUserIdSearchblock(
        @Path("userId") userId: kotlin.String,
    ): Response<Unit>

    /**
     * Only this call decodes a body; Retrofit leaves body() null on a non-2xx status, so check
     * isSuccessful first.
     */
    @KotlinxSerializationApi
    @GET("/api/user/{userId}/searchblock")
    suspend fun getUserUserIdSearchblock(
        @Path("userId") userId: kotlin.String,
    ): Response<ObsoleteSearchBlockGetResponse>

    @KotlinxSerializationApi
    @POST("/api/user/{userId}/searchblock")
    suspend fun postUserUserIdSearchblock(
        @Path("userId") userId: kotlin.String,
    ): Response<Unit>

}
