/*
 * Sends DELETE /api/sellerex/{id} with the required id placed in the path, returning a Response
 * with no body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

public interface SellerexIdApi {
    @DELETE("/api/sellerex/{id}")
    @KotlinxSerializationApi
    public suspend fun deleteSellerexId(@Path("id") id: String): Response<Unit>
}
