/*
 * Retrofit interface with one suspending POST that sends the phone-number password request and
 * returns the wrapped Response, so the caller handles HTTP status and an empty body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthPhoneNumberPasswordApi {
  @KotlinxSerializationApi
  @POST("/api/auth/phoneNumber/password")
  public suspend fun postAuthPhoneNumberPassword(
    @Body request: AuthPhoneNumberPasswordPostRequest,
  ): Response<AuthPhoneNumberPasswordAuthResponse>
}
