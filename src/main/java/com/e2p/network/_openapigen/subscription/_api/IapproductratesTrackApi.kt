package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The reply wraps Unit, so callers get no data back from tracking.
 */
interface IapproductratesTrackApi {
    @o_2("/api/iapproductrates/track")
    @KotlinxSerializationApi
    suspend fun postIapproductratesTrack(@a_2 trackIapRateCardPostRequest: TrackIapRateCardPostRequest): w_2<Unit>
}
