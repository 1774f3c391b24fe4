package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * Operations for /api/reactionsconfig.
 */
public interface ReactionsconfigApi {
    /**
     * Returns the reaction types configuration.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/reactionsconfig")
    public suspend fun getReactionsconfig(): Response<List<ReactionsConfigGetResponseItem>>
}
