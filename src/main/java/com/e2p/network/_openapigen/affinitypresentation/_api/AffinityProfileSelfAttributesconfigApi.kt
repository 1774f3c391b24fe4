package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AttributeFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Both query values default to null, so callers may send neither; these key names start with
 * capitals, unlike the seekattributes call.
 */
public interface AffinityProfileSelfAttributesconfigApi {
    @KotlinxSerializationApi
    @f_2("/api/affinity/profile/self/attributesconfig")
    public suspend fun getAffinityProfileSelfAttributesconfig(@t_2("Feature")
        feature: AttributeFeatureType? = null, @t_2("AttributeIds")
        attributeIds: List<Int>? = null): w_2<SelfProfileAttributesConfigResponse>
}
