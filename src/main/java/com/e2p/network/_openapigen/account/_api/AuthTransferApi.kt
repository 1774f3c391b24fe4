/*
 * Retrofit interface posting a token transfer request to the auth transfer endpoint.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AuthTransferApi {
  @POST(value = "/api/auth/transfer")
  @KotlinxSerializationApi
  public suspend
      /**
       * Must be called from a coroutine, and the nullable Response gives access to status and
       * body.
       */
      fun postAuthTransfer(@Body request: AuthTokenTransferPostRequest):
      Response<AuthTokenTransferPostResponse>?
}
