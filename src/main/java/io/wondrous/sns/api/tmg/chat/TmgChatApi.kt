/*
 * Retrofit endpoints for the chat gift catalog and gift sending, each emitting its result once
 * through an RxJava Single.
 */
package io.wondrous.sns.api.tmg.chat

import io.wondrous.sns.api.tmg.chat.request.SendChatGiftRequest
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgChatApi {

    /**
     * Returns the raw Response so callers can read status and headers; a null sort or cursor is
     * left out of the query.
     */
    @GET("/chat/gifts/catalog")
    fun getGifts(
        @Query("sort") sort: String?,
        @Query("cursor") cursor: String?
    ): Single<Response<ListGiftsResponse>>

    @GET("/chat/gifts/catalog/{productId}")
    fun getGift(
        @Path("productId") productId: String
    ): Single<LiveGift>

    /**
     * The order id goes into the path, and params become the request body.
     */
    @PUT("/chat/messages/gift/{orderId}")
    fun sendGift(
        @Path("orderId") orderId: String,
        @Body params: SendChatGiftRequest
    ): Single<SendGiftResponse>
}
