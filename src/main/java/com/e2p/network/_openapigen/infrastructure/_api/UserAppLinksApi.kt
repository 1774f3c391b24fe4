package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface UserAppLinksApi {
    /**
     * Both filters default to null, and every link in the response may also be null.
     */
    @KotlinxSerializationApi
    @f_2("/api/userAppLinks")
    suspend fun getUserAppLinks(
        @t_2("TrackingId")
        trackingId: String? = null,
        @t_2("BannerId")
        bannerId: String? = null
    ) : w_2<UserAppLinksGetResponse>
}
