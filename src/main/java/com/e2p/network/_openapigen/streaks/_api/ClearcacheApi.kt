/*
 * Retrofit GET call to the streaks clear-cache endpoint; the response carries no decoded body.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface ClearcacheApi {
    /**
     * Retrofit leaves a null siteCode or userId out of the query string.
     */
    @KotlinxSerializationApi
    @GET("/services/streaks/clearcache")
    public suspend fun getClearcache(
        @Query("siteCode")
        siteCode: Int? = null,
        @Query("userId")
        userId: Int? = null,
    ): Response<Unit>?
}
