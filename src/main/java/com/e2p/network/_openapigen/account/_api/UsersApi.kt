/*
 * Users endpoint: GET returns a collection and sends MaxResults only when it is non-null, while
 * PATCH sends a list of operations as the body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface UsersApi {

    /**
     * Each list element is one patch operation, and the whole list is serialized as a single
     * request body.
     */
    @PATCH("/api/users")
    @KotlinxSerializationApi
    suspend fun patchUsers(
        @Body
        operations: List<OperationOfUsersPatchRequest>? = null,
    ): Response<Unit>

    @GET("/api/users")
    @KotlinxSerializationApi
    suspend fun getUsers(
        @Query("MaxResults")
        maxResults: Int? = null,
    ): Response<UsersCollectionResponseOfUsersGetResponseItem>
}
