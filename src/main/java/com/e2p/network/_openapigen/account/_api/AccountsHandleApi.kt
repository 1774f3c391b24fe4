package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface AccountsHandleApi {
  /**
   * Returns a nullable Response<Unit>, so no body is decoded and callers must handle null.
   */
  @PUT(value = "/api/accounts/handle")
  @KotlinxSerializationApi
  public suspend fun putAccountsHandle(@Body request: AccountsHandlePutRequest): Response<Unit>?
}
