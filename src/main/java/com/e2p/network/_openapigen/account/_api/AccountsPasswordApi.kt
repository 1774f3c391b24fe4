package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface AccountsPasswordApi {
  /**
   * Same shape as the handle call: nullable Response<Unit>, so callers must check for null.
   */
  @PUT(value = "/api/accounts/password")
  @KotlinxSerializationApi
  public suspend fun putAccountsPassword(@Body request: AccountsPasswordPutRequest): Response<Unit>?
}
