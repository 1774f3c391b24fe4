/*
 * Retrofit endpoint that fetches user ranks as a collection response of UserRanksGetResponseItem.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface UsersRanksApi {

    /**
     * Each list element becomes a repeated UserId query parameter, and Retrofit omits null
     * arguments from the URL, so both filters are optional.
     */
    @KotlinxSerializationApi
    @GET("/api/users/ranks")
    suspend fun getUsersRanks(
        @Query("UserId") userId: kotlin.collections.List<String>? = null,
        @Query("MaxResults") maxResults: kotlin.Int? = null,
    ): Response<UserRanksCollectionResponseOfUserRanksGetResponseItem>

}
