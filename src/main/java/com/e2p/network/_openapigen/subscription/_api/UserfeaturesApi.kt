package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Takes no parameters; as a suspend function it must be called from a coroutine.
 */
public interface UserfeaturesApi {
    /**
     * Retrieves the user's features.
     */
    @f_2("/api/userfeatures")
    @KotlinxSerializationApi
    public suspend fun getUserfeatures(): w_2<UserFeaturesGetResponse>
}
