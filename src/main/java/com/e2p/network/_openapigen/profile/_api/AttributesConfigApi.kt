package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeFeatureType
import nv.w_2
import rv.f_2
import rv.t_2

interface AttributesConfigApi {
    /**
     * Every argument defaults to null, so callers may pass any subset of FeatureTypes,
     * IncludeKeywords and MaxResults, or none.
     */
    @KotlinxSerializationApi
    @f_2("/api/attributesConfig")
    suspend fun getAttributesConfig(
        @t_2("FeatureTypes") featureTypes: kotlin.collections.List<AttributeFeatureType>? = null,
        @t_2("IncludeKeywords") includeKeywords: kotlin.Boolean? = null,
        @t_2("MaxResults") maxResults: kotlin.Int? = null,
    ): w_2<AttributeConfigGetResponse>
}
