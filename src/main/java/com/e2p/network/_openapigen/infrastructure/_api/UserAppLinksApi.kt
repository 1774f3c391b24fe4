/*
 * Declares a Retrofit GET call that fetches app links, decoded into UserAppLinksGetResponse and
 * wrapped in a Response.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface UserAppLinksApi {
    /**
     * Retrofit leaves null query arguments out of the URL, so either filter can be omitted.
     */
    @KotlinxSerializationApi
    @GET("/api/userAppLinks")
    suspend fun getUserAppLinks(
        @Query("TrackingId")
        trackingId: String? = null,
        @Query("BannerId")
        bannerId: String? = null
    ) : Response<UserAppLinksGetResponse>
}
