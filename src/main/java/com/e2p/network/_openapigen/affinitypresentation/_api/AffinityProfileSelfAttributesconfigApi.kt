/*
 * Declares one Retrofit GET for the self-profile attributes config, which can be filtered by
 * feature type and by attribute ids.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.profile._enum.AttributeFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



public interface AffinityProfileSelfAttributesconfigApi {
    /**
     * Each null argument is left out of the URL, and each list element is sent as its own
     * AttributeIds parameter.
     */
    @KotlinxSerializationApi
    @GET("/api/affinity/profile/self/attributesconfig")
    public suspend fun getAffinityProfileSelfAttributesconfig(@Query("Feature")
        feature: AttributeFeatureType? = null, @Query("AttributeIds")
        attributeIds: List<Int>? = null): Response<SelfProfileAttributesConfigResponse>
}
