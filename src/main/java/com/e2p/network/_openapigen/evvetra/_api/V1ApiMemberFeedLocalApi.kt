package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * All five query values are optional and independent, so a call may give latitude and longitude as
 * Doubles, an Int cityCode, both, or neither.
 */
interface V1ApiMemberFeedLocalApi {

    /**
     * Get feed posts based on location
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/member/feed/local")
    suspend fun getV1ApiMemberFeedLocal(
        @t_2("pageIndex") pageIndex: Int? = null,
        @t_2("pageSize") pageSize: Int? = null,
        @t_2("latitude") latitude: Double? = null,
        @t_2("longitude") longitude: Double? = null,
        @t_2("cityCode") cityCode: Int? = null,
    ): w_2<FeedGetResponse>?
}
