/*
 * Retrofit suspend call POSTing to /callback/status with no body; sc defaults to 1, and null drops
 * it from the URL.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

public interface CallbackStatusApi {
    @KotlinxSerializationApi
    @POST("/callback/status")
    public suspend fun postCallbackStatus(
        @Query("sc") sc: Int? = 1,
    ): Response<Unit>?
}
