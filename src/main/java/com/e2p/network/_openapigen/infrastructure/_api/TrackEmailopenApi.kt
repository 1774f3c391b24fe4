package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Only emailId must be set on the request; userId, ipAddress and userAgent default to null.
 */
interface TrackEmailopenApi {
    /**
    * records an event when a user opens an email
    */
    @KotlinxSerializationApi
    @o_2("/api/track/emailopen")
    suspend fun postTrackEmailopen(
        @a_2
        request: TrackEmailOpenPostRequest
    ) : w_2<Unit>
}
