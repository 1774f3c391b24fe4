package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.n_2
import rv.t_2

interface UsersApi {

    /**
     * Operations defaults to null, so patchUsers() with no arguments is legal. Each list entry is
     * one OperationOfUsersPatchRequest.
     */
    @n_2("/api/users")
    @KotlinxSerializationApi
    suspend fun patchUsers(
        @a_2
        operations: List<OperationOfUsersPatchRequest>? = null,
    ): w_2<Unit>

    @f_2("/api/users")
    @KotlinxSerializationApi
    suspend fun getUsers(
        @t_2("MaxResults")
        maxResults: Int? = null,
    ): w_2<UsersCollectionResponseOfUsersGetResponseItem>
}
