package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.b_2
import rv.p_2
import rv.s_2

/**
 * interestAnswerId is an Int, not a Long like the post and comment ids. Delete returns Unit, and
 * update sends InterestCaptionRequest as the body and returns one InterestCaptionResponse.
 */
interface V1ApiWallInterestInterestAnswerIdApi {

    /**
     * Delete the specific interest answer
     */
    @KotlinxSerializationApi
    @b_2("/services/evvetra/v1/api/Wall/interest/{interestAnswerId}")
    suspend fun deleteV1ApiWallInterestInterestAnswerId(
        @s_2("interestAnswerId") interestAnswerId: Int,
    ): w_2<Unit>?

    /**
     * Update the specific interest answer
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @p_2("/services/evvetra/v1/api/Wall/interest/{interestAnswerId}")
    suspend fun putV1ApiWallInterestInterestAnswerId(
        @s_2("interestAnswerId") interestAnswerId: Int,
        @a_2 request: InterestCaptionRequest,
    ): w_2<InterestCaptionResponse>?
}
