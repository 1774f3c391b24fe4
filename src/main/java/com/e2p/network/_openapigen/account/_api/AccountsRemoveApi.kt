/*
 * Retrofit suspend calls to one removal path, where POST and PUT differ only in HTTP method and
 * body type. Both return a Response with no body, so callers must check its status themselves.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

public interface AccountsRemoveApi {
    @KotlinxSerializationApi
    @POST("/api/accounts/remove")
    public suspend fun postAccountsRemove(@Body request: AccountsRemovalPostRequest): Response<Unit>

    @KotlinxSerializationApi
    @PUT("/api/accounts/remove")
    public suspend fun putAccountsRemove(@Body request: AccountsRemovalPutRequest): Response<Unit>
}
