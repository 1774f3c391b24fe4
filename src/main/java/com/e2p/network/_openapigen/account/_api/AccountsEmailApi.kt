/*
 * Retrofit interface that PUTs an AccountsEmailPutRequest to change the account email, replying
 * with a nullable Response<Unit>.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface AccountsEmailApi {
  @PUT(value = "/api/accounts/email")
  @KotlinxSerializationApi
  public suspend fun putAccountsEmail(@Body request: AccountsEmailPutRequest): Response<Unit>?
}
