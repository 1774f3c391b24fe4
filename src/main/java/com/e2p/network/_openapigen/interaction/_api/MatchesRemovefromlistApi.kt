/*
 * Declares the Retrofit POST that removes users from a match list.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interface defining the API for removing matches from lists.
 */
interface MatchesRemovefromlistApi {

    /**
     * The request object is serialized into the body. The Unit result means only the Response
     * status and headers matter, since no reply body is parsed.
     */
    @KotlinxSerializationApi
    @POST("/api/matches/removefromlist")
    suspend fun postMatchesRemovefromlist(
        @Body request: MatchesRemoveFromListPostRequest,
    ): Response<Unit>

}
