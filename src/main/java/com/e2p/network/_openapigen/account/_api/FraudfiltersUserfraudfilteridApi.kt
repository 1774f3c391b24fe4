package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.b_2
import rv.p_2
import rv.s_2

/**
 * Both calls bind the Int id to userFraudFilterId; put sends the same FraudFiltersItemRequest body
 * used when posting.
 */
public interface FraudfiltersUserfraudfilteridApi {
    @KotlinxSerializationApi
    @b_2("/api/fraudfilters/{userfraudfilterid}")
    public suspend fun deleteFraudfiltersUserfraudfilterid(
        @s_2("userFraudFilterId")
        userFraudFilterId: Int,
    ): w_2<Unit>

    @KotlinxSerializationApi
    @p_2("/api/fraudfilters/{userfraudfilterid}")
    public suspend fun putFraudfiltersUserfraudfilterid(
        @s_2("userFraudFilterId")
        userFraudFilterId: Int,
        @a_2
        request: FraudFiltersItemRequest,
    ): w_2<Unit>
}
