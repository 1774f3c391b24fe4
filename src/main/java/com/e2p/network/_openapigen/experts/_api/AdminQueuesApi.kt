/*
 * Declares one Retrofit suspend call with no parameters that fetches the admin queues as a
 * QueuesGetResponse.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface AdminQueuesApi {
    @KotlinxSerializationApi
    @GET("/admin/queues")
    public suspend fun getAdminQueues(): Response<QueuesGetResponse>
}
