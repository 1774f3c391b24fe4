/*
 * Declares the Retrofit suspend call that fetches dynamic URL settings from the configuration
 * endpoint.
 */
package com.aa.swipe.dynamicurls.api

import com.aa.swipe.dynamicurls.model.DynamicUrlsResponse
import retrofit2.Response
import retrofit2.http.GET

interface DynamicUrlApi {

    @GET("/api/configuration/settings")
    suspend fun getDynamicUrls(): Response<DynamicUrlsResponse>

}
