/*
 * Declares a Retrofit suspend call for admin users; a null userId sends the request with no UserId
 * query filter.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface AdminUsersApi {
    @KotlinxSerializationApi
    @GET("/admin/users")
    public suspend fun getAdminUsers(
        @Query("UserId") userId: String? = null,
    ): Response<UserGetResponse>
}
