/*
 * Retrofit endpoint that POSTs a Google IAB failure report to the server and returns no body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers must inspect the Response status themselves.
 */
interface GoogleiabfailuresApi {
    /**
     * Posts Google IAB failures
     */
    @KotlinxSerializationApi
    @POST("/api/googleiabfailures")
    suspend fun postGoogleiabfailures(
        @Body request: GoogleIABFailuresPostRequest,
    ): Response<Unit>
}
