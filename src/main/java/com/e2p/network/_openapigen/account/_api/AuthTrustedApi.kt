/*
 * Retrofit interface posting a trusted delegate authentication request and returning the auth
 * response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthTrustedApi {
  @POST(value = "/api/auth/trusted")
  @KotlinxSerializationApi
  public suspend
      /**
       * Suspend call whose Response wraps both the HTTP status and the body.
       */
      fun postAuthTrusted(@Body request: TrustedDelegateAuthPostRequest):
      Response<AuthResponse>?
}
