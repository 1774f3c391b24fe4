package io.wondrous.sns.api.tmg.promotion

import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse

import nj.h_2

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Promotions are addressed by name in the path, and reading and joining return the same response
 * type.
 */
interface TmgPromotionApi {

    @GET("/promotion/{name}")
    fun getPromotionInfo(
        @Path("name") promotionName: String,
        @Query("include-details") includeDetails: Boolean
    ): h_2<TmgPromotionInfoResponse>

    @PUT("/promotion/{name}")
    fun joinPromotion(
        @Path("name") promotionName: String
    ): h_2<TmgPromotionInfoResponse>
}
