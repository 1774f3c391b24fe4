/*
 * Retrofit suspend call that POSTs a reset-token parse request and returns the raw Response
 * wrapping a ResetPasswordTokenParseApiResponse body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthPasswordTokenParseApi {
    @POST("/api/auth/password/token/parse")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordTokenParse(@Body request: ResetPasswordTokenParseApiRequest): Response<ResetPasswordTokenParseApiResponse>
}
