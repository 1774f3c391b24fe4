/*
 * Fetches ActivityCounts with a bodiless Retrofit GET; the leading slash in the path resolves it
 * against the host root of the base URL, replacing any path the base URL has.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiActivityCountsApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Activity/counts")
    public suspend fun getV1ApiActivityCounts(): Response<ActivityCounts>
}
