package com.e2p.network._openapigen.experiments._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * The A/B tests (DalroMex) of the current session or member: GET /api/dalromex.
 */
interface DalromexApi {
    /**
     * GET /api/dalromex
     */
    @KotlinxSerializationApi
    @GET("/api/dalromex")
    suspend fun getDalromex(): Response<List<DalroMexGetResponseItem>>
}
