/*
 * Single suspend PUT that uploads a platform metrics request body; the success response decodes no
 * body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface UserplatformmetricsApi {

    @PUT("/api/userplatformmetrics")
    @KotlinxSerializationApi
    suspend fun putUserplatformmetrics(
        @Body
        request: UserPlatformMetricsPutRequest,
    ): Response<Unit>
}
