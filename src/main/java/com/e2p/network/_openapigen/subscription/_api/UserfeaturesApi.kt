/*
 * Retrofit service with one suspending, parameterless GET that fetches the user's features;
 * callers get the raw Response and must check its status.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface UserfeaturesApi {
    /**
     * Retrieves the user's features.
     */
    @GET("/api/userfeatures")
    @KotlinxSerializationApi
    public suspend fun getUserfeatures(): Response<UserFeaturesGetResponse>
}
