/*
 * Declares a Retrofit suspend call that posts a UserEnqueueRequest as the body and wraps the
 * decoded UserEnqueueResponse in a Response.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AdminUsersEnqueueApi {
    @KotlinxSerializationApi
    @POST("/admin/users/enqueue")
    public suspend fun postAdminUsersEnqueue(
        @Body request: UserEnqueueRequest,
    ): Response<UserEnqueueResponse>
}
