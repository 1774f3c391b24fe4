/*
 * Retrofit calls on the user-machines path: GET returns the collection response, and POST sends a
 * request body and decodes no body on success.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UsermachinesApi {

    @GET("/api/usermachines")
    @KotlinxSerializationApi
    suspend fun getUsermachines(): Response<UserMachinesUserMachinesGetCollectionResponse>

    @POST("/api/usermachines")
    @KotlinxSerializationApi
    suspend fun postUsermachines(
        @Body
        request: UserMachinesApiRequest,
    ): Response<Unit>
}
