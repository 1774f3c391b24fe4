/*
 * Declares a Retrofit suspend call that posts a UserDequeueRequest as the body and wraps the
 * decoded UserDequeueResponse in a Response.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AdminUsersDequeueApi {
    @KotlinxSerializationApi
    @POST("/admin/users/dequeue")
    public suspend fun postAdminUsersDequeue(
        @Body request: UserDequeueRequest,
    ): Response<UserDequeueResponse>
}
