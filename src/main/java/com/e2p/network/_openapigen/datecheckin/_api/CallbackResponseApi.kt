/*
 * Retrofit suspend call POSTing to /callback/response; sc defaults to 1, and passing null drops it
 * from the URL.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

public interface CallbackResponseApi {
    @KotlinxSerializationApi
    @POST("/callback/response")
    public suspend fun postCallbackResponse(
        @Query("sc") sc: Int? = 1,
    ): Response<Unit>?
}
