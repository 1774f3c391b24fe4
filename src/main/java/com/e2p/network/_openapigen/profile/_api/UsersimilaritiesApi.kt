/*
 * Retrofit service with one suspend GET to /api/usersimilarities; the argument named material is
 * sent as the UserId query parameter, and leaving it null makes Retrofit omit that parameter.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



open interface UsersimilaritiesApi {

    @KotlinxSerializationApi
    @GET(value = "/api/usersimilarities")
    suspend fun getUsersimilarities(@Query(value = "UserId") material: String? = null): Response<UserSimilaritiesGetResponse>
}
