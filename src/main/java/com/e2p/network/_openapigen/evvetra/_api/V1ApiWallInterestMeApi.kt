package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Takes no user id; the path segment me selects the self answers.
 */
interface V1ApiWallInterestMeApi {

    /**
     * Get the self interest answers
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Wall/interest/me")
    suspend fun getV1ApiWallInterestMe(): w_2<OwnInterestCaptionsResponse>?
}
