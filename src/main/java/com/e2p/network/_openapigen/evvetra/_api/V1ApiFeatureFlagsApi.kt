package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface V1ApiFeatureFlagsApi {

    /**
     * Flag values are typed as strings, so callers convert any boolean or number themselves.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/FeatureFlags")
    public suspend fun getV1ApiFeatureFlags(): w_2<Map<String, String>>
}
