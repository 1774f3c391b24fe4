/*
 * Fetches a crosssell token with a GET that has no body, and the reply wraps
 * DockerNorlaDorUserAuthGetResponse, whose token may be null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface CrosssellTokenApi {
    
    @KotlinxSerializationApi
    @GET("/api/crosssell/token")
     suspend fun getCrosssellToken(): Response<DockerNorlaDorUserAuthGetResponse>
}
