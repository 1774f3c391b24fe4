package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT



public interface AccountsFirstnameApi {
  /**
   * Yields Response of Unit, so no response fields are decoded here.
   */
  @KotlinxSerializationApi
  @PUT("/api/accounts/firstname")
  public suspend fun putAccountsFirstname(@Body request: AccountsFirstNamePutRequest): Response<Unit>
}
