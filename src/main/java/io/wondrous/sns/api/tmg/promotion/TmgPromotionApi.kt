/*
 * Retrofit interface for looking up and joining a named promotion. Both calls put the name into
 * the same path and emit one TmgPromotionInfoResponse through an RxJava Single.
 */
package io.wondrous.sns.api.tmg.promotion

import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgPromotionApi {

    @GET("/promotion/{name}")
    fun getPromotionInfo(
        @Path("name") promotionName: String,
        @Query("include-details") includeDetails: Boolean
    ): Single<TmgPromotionInfoResponse>

    /**
     * Joining uses PUT on the lookup path and sends no request body.
     */
    @PUT("/promotion/{name}")
    fun joinPromotion(
        @Path("name") promotionName: String
    ): Single<TmgPromotionInfoResponse>
}
