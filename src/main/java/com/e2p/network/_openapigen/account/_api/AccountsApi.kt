/*
 * Declares Retrofit suspend calls that create, delete and list accounts at one shared path, each
 * returning a Retrofit Response so callers inspect the HTTP status themselves.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit omits null query parameters, so MaxResults is sent only when getAccounts gets a value;
 * deleteAccounts returns Response<Unit>, so its outcome shows only in the status.
 */
interface AccountsApi {
    /**
     * POST /api/accounts
     */
    @KotlinxSerializationApi
    @POST("/api/accounts")
    suspend fun postAccounts(@Body request: AccountsPostRequest): Response<AccountsPostResponse>

    /**
     * DELETE /api/accounts
     */
    @KotlinxSerializationApi
    @DELETE("/api/accounts")
    suspend fun deleteAccounts(): Response<Unit>

    /**
     * GET /api/accounts
     */
    @KotlinxSerializationApi
    @GET("/api/accounts")
    suspend fun getAccounts(@Query("MaxResults") maxResults: Int? = null): Response<AccountsGetResponse>
}
