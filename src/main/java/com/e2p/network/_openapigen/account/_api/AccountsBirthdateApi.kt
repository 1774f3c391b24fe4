/*
 * Declares Retrofit suspend calls that write the account birthdate with a PUT body and read it
 * back with a GET.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The PUT returns Response<Unit>, so success or failure is read from the HTTP status alone.
 */
interface AccountsBirthdateApi {
    /**
     * PUT /api/accounts/birthdate
     */
    @KotlinxSerializationApi
    @PUT("/api/accounts/birthdate")
    suspend fun putAccountsBirthdate(@Body request: AccountsBirthdatePutRequest): Response<Unit>

    /**
     * GET /api/accounts/birthdate
     */
    @KotlinxSerializationApi
    @GET("/api/accounts/birthdate")
    suspend fun getAccountsBirthdate(): Response<AccountsBirthdateGetResponse>
}
