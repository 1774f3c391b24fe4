package com.e2p.network._openapigen.experiments._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * The A/B tests (experiments) the session takes part in, with the variant of each
 * (written from its caller, DalroMexService, in the form of the generated APIs beside it).
 */
public interface DalromexApi {
    @KotlinxSerializationApi
    @GET("/api/dalromex")
    public suspend fun getDalromex(): Response<List<DalroMexGetResponseItem>>
}
