package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * e2PUserIds is a required, non-null List of Strings, though the signature still accepts an empty
 * list.
 */
interface V1ApiWallInterestApi {

    /**
     * Get list of interest answers of each user
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Wall/interest")
    suspend fun getV1ApiWallInterest(
        @t_2("e2PUserIds") e2PUserIds: List<String>,
    ): w_2<InterestCaptionsResponse>?
}
