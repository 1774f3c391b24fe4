/*
 * Groups GET, POST and PUT on the same /api/emailverifications path, each with its own request and
 * response types; every call suspends and returns a Retrofit Response that callers must check for
 * success before reading the body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

public interface EmailverificationsApi {
    /**
     * The Kotlin parameter named material is sent as the MaxResults query parameter; leaving it
     * null drops it from the URL.
     */
    @KotlinxSerializationApi
    @GET("/api/emailverifications")
    public suspend fun getEmailverifications(
        @Query("MaxResults")
        material: Int? = null,
    ): Response<EmailVerificationsGetResponse>

    @KotlinxSerializationApi
    @POST("/api/emailverifications")
    public suspend fun postEmailverifications(
        @Body
        request: EmailVerificationsPostRequest,
    ): Response<EmailVerificationsPostResponse>

    @KotlinxSerializationApi
    @PUT("/api/emailverifications")
    public suspend fun putEmailverifications(
        @Body
        request: EmailVerificationsPutRequest,
    ): Response<EmailVerificationsPutResponse>
}
