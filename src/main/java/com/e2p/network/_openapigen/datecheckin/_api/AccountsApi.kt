package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query keys here start with a capital letter, unlike the dordaria ones, and must match the
 * server exactly. POST sends Name as a query parameter.
 */
public interface AccountsApi {
    @KotlinxSerializationApi
    @GET("/accounts")
    public suspend fun getAccounts(
        @Query("UserId") userId: String? = null,
    ): Response<DateCheckinAccountsGetResponse>?

    @KotlinxSerializationApi
    @POST("/accounts")
    public suspend fun postAccounts(
        @Query("UserId") userId: String? = null,
        @Query("Name") name: String? = null,
    ): Response<Unit>?
}
