package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



/**
 * Being suspend, it must be called from a coroutine; the AuthResponse comes wrapped in Response.
 */
public interface AuthPofTokenExchangeApi {
    /**
     * Call Post on /api/auth/pofTokenExchange
     */
    @POST("/api/auth/pofTokenExchange")
    @KotlinxSerializationApi
    public suspend fun postAuthPofTokenExchange(
        @Body
        request: AuthPofTokenExchangePostRequest,
    ): Response<AuthResponse>
}
