/*
 * Retrofit suspend call that posts resignation survey data; the parsed confirmation comes inside a
 * Response whose body is null for non-success statuses.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountsResignApi {
    @KotlinxSerializationApi
    @POST("/api/accounts/resign")
    public suspend fun postAccountsResign(@Body request: AccountsResignPostRequest): Response<AccountsResignPostResponse>
}
