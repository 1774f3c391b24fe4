package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

/**
 * Both calls share one path; listing returns a collection wrapper, while posting returns no data.
 */
public interface FraudfiltersApi {
    @KotlinxSerializationApi
    @f_2("/api/fraudfilters")
    public suspend fun getFraudfilters(): w_2<CollectionResponseOfFraudFiltersGetResponseItem>

    @KotlinxSerializationApi
    @o_2("/api/fraudfilters")
    public suspend fun postFraudfilters(
        @a_2
        request: FraudFiltersItemRequest,
    ): w_2<Unit>
}
