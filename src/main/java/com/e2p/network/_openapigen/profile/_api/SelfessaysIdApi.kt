package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

/**
 * Takes the same request body as the collection PUT, with the essay addressed by its path id.
 */
interface SelfessaysIdApi {
    @KotlinxSerializationApi
    @http.Put("/api/selfessays/{id}")
    suspend fun putSelfessaysId(@http.Path("id") id: kotlin.String, @http.Body selfEssaysPutRequest: SelfEssaysPutRequest, ): client.ApiResponse<Unit>
}
