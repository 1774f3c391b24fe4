/*
 * Declares a Retrofit call that fetches self-essay configurations, always sending the fixed
 * Accept-Version: 2 header.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.EssayType
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.Response

interface SelfessayconfigsApi {
    /**
     * A null argument is left out of the URL, and each element of the essayType list becomes its
     * own EssayType query parameter.
     */
    @KotlinxSerializationApi
    @GET("/api/selfessayconfigs")
    @Headers("Accept-Version: 2")
    suspend fun getSelfessayconfigs(@Query("EssayType") essayType: kotlin.collections.List<EssayType>? = null, @Query("MaxResults") maxResults: kotlin.Int? = null, @Query("IncludeHasViewedInterstitial") includeHasViewedInterstitial: kotlin.Boolean? = null, ): Response<SelfEssayConfigsV2GetResponseOfSelfEssayConfigsV2GetResponseItem>
}
