/*
 * Retrofit suspend call that POSTs a PostAuthMeeticTokenRequest body to its token-exchange path
 * and returns the raw Response, so callers check status and body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthMeeticTokenExchangeApi {
    @POST("/api/auth/meeticTokenExchange")
    @KotlinxSerializationApi
    suspend fun postAuthMeeticTokenExchange(@Body request: PostAuthMeeticTokenRequest): Response<PostAuthMeeticTokenResponse>
}
