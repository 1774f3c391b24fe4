package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



/**
 * Sends no parameters; the decoded body comes back inside Response.
 */
interface SessionContextApi {
    @KotlinxSerializationApi
    @GET("/api/session/context")
    suspend fun getSessionContext(): Response<SessionContextSessionContextResponse>
}
