/*
 * Retrofit interface for one phone-number auth path, where POST and PUT each have their own
 * request and response types; both suspend and return the raw Response, so callers check the
 * status and a null body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

public interface AuthPhoneNumberApi {
  @KotlinxSerializationApi
  @POST("/api/auth/phoneNumber")
  public suspend fun postAuthPhoneNumber(@Body request: AuthPhoneNumberPostRequest):
      Response<AuthPhoneNumberPostResponse>

  @KotlinxSerializationApi
  @PUT("/api/auth/phoneNumber")
  public suspend fun putAuthPhoneNumber(@Body request: AuthPhoneNumberPutRequest):
      Response<AuthPhoneNumberPutResponse>
}
