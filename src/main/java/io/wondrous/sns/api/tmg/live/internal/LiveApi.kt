/*
 * Declares the Retrofit endpoints for the live gift, unlockable and boost catalogs and for their
 * orders. Catalog reads are GETs paged by an optional cursor query, and Retrofit leaves a null
 * query argument off the URL. Orders are keyed by an id in the path: gift and boost orders are
 * sent with PUT, while free gift orders are updated with PATCH.
 */
package io.wondrous.sns.api.tmg.live.internal

import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ConsumablesResponse
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.economy.response.UnlockablesResponse
import io.wondrous.sns.api.tmg.live.request.SendFreeGiftRequest
import io.wondrous.sns.api.tmg.live.request.SendLiveGiftRequest
import io.wondrous.sns.api.tmg.live.request.UseConsumableProductRequest
import io.wondrous.sns.api.tmg.live.response.SendFreeGiftResponse
import io.wondrous.sns.api.tmg.live.response.UseConsumableProductResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface LiveApi {

    @PUT("/live/orders/live-gifts/{transactionId}")
    fun sendGift(@Path("transactionId") transactionId: UUID, @Body params: SendLiveGiftRequest): Single<SendGiftResponse>

    /**
     * Call-based variant of the catalog query, with no sort parameter; getGifts hits the same
     * path.
     */
    @Deprecated("use {@link #getGifts()}}")
    @GET("/live/gifts/catalog")
    fun listGifts(@Query("currency") currency: String?, @Query("cursor") cursor: String?): Call<ListGiftsResponse>

    /**
     * Single-wrapped catalog listing whose Response wrapper exposes the HTTP status and headers
     * along with the parsed body.
     */
    @GET("/live/gifts/catalog")
    fun getGifts(
            @Query("currency") currency: String?,
            @Query("sort") sort: String?,
            @Query("cursor") cursor: String?
    ): Single<Response<ListGiftsResponse>>

    /**
     * Fetches one catalog entry by product id from a subpath of the listing.
     */
    @GET("/live/gifts/catalog/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    /**
     * The category path segment picks the catalog, so category "stickers" requests
     * /live/stickers/catalog.
     */
    @GET("/live/{productCategory}/catalog")
    fun getUnlockableProducts(@Path("productCategory") category: String, @Query("cursor") cursor: String?): Single<UnlockablesResponse>

    /**
     * PATCH updates an existing order and takes a String id here, while the PUT order endpoints
     * take UUIDs.
     */
    @PATCH("/live/orders/free-gifts/{orderId}")
    fun sendFreeGift(@Path("orderId") orderId: String, @Body params: SendFreeGiftRequest): Single<SendFreeGiftResponse>

    @GET("/live/boosts/catalog")
    fun getConsumablesProducts(@Query("cursor") cursor: String?): Single<ConsumablesResponse>

    /**
     * The orderId path segment names the boost order being placed.
     */
    @PUT("/live/orders/boosts/{orderId}")
    fun useConsumableProduct(
            @Path("orderId") orderId: UUID,
            @Body params: UseConsumableProductRequest
    ): Single<UseConsumableProductResponse>

}
