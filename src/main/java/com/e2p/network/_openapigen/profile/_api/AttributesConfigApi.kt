/*
 * Declares a Retrofit suspend call that fetches attribute configuration from
 * /api/attributesConfig, filtered by feature types, keyword inclusion and a result limit.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeFeatureType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AttributesConfigApi {
    /**
     * Retrofit leaves null query arguments out of the URL and adds FeatureTypes once for each list
     * element; the Response wrapper returns error statuses instead of throwing them.
     */
    @KotlinxSerializationApi
    @GET("/api/attributesConfig")
    suspend fun getAttributesConfig(
        @Query("FeatureTypes") featureTypes: kotlin.collections.List<AttributeFeatureType>? = null,
        @Query("IncludeKeywords") includeKeywords: kotlin.Boolean? = null,
        @Query("MaxResults") maxResults: kotlin.Int? = null,
    ): Response<AttributeConfigGetResponse>
}
