/*
 * Deletes or patches one user photo addressed by an id path segment. Both calls send
 * Accept-Version: 2 and return only the status.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserphotosIdApi {

    @DELETE("/api/userphotos/{id}")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun deleteUserphotosId(
        @Path("id") id: kotlin.String,
        ): Response<Unit>


    @PATCH("/api/userphotos/{id}")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun patchUserphotosId(
        @Path("id") id: kotlin.String,
        @Body operations: kotlin.collections.List<OperationOfUserPhotosV2GetResponse>,
        ): Response<Unit>

}
