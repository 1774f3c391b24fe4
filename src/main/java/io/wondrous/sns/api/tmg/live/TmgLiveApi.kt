/*
 * Wraps the Retrofit LiveApi interface in methods that take plain arguments and return RxJava
 * Singles. Where an endpoint takes a body, the method first packs its arguments into the matching
 * request object, then delegates to the matching LiveApi call. Only sendGift sends failures
 * through the TmgErrorConverter; the other calls pass on whatever error the underlying Single
 * emits. No state is held beyond the two injected collaborators.
 */
package io.wondrous.sns.api.tmg.live

import io.wondrous.sns.api.tmg.economy.response.ConsumablesResponse
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.economy.response.UnlockablesResponse
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.live.internal.LiveApi
import io.wondrous.sns.api.tmg.live.request.SendFreeGiftRequest
import io.wondrous.sns.api.tmg.live.request.SendLiveGiftRequest
import io.wondrous.sns.api.tmg.live.request.UseConsumableProductRequest
import io.wondrous.sns.api.tmg.live.response.SendFreeGiftResponse
import io.wondrous.sns.api.tmg.live.response.UseConsumableProductResponse
import io.reactivex.Single
import retrofit2.Response
import java.util.UUID

class TmgLiveApi(private val api: LiveApi, private val errorConverter: TmgErrorConverter) {

    fun sendGift(
            transactionId: UUID,
            giftId: String,
            toUserId: String,
            broadcastId: String,
            destination: String?,
            customizableText: String?
    ): Single<SendGiftResponse> {
        // The transaction id goes into the URL path, not into this body.
        val params = SendLiveGiftRequest(giftId, toUserId, broadcastId, destination, customizableText)
        // On error, the call resumes with the Single that errorConverter.resumeSingle() produces.
        return api.sendGift(transactionId, params)
                .onErrorResumeNext(errorConverter.resumeSingle())
    }

    /**
     * Unlike the other methods, this one returns the raw Retrofit Response, so the caller must
     * check status codes and headers itself.
     */
    fun listGifts(currency: String?, sort: String?, cursor: String?): Single<Response<ListGiftsResponse>> {
        return api.getGifts(currency, sort, cursor)
    }

    fun listUnlockableProducts(category: String, cursor: String?): Single<UnlockablesResponse> {
        return api.getUnlockableProducts(category, cursor)
    }

    fun sendFreeGift(orderId: String): Single<SendFreeGiftResponse> {
        // The free gift order is always marked FULFILLED; this method cannot send any other
        // status.
        return api.sendFreeGift(orderId, SendFreeGiftRequest(SendFreeGiftRequest.Status.FULFILLED))
    }

    fun fetchConsumableProducts(cursor: String?): Single<ConsumablesResponse> {
        return api.getConsumablesProducts(cursor)
    }

    fun useConsumableProduct(orderId: UUID,
                             productId: String,
                             source: String,
                             broadcastId: String?): Single<UseConsumableProductResponse> {
        // The order id goes in the path, and the product, source screen and optional broadcast go
        // in the body.
        return api.useConsumableProduct(orderId, UseConsumableProductRequest(productId, source, broadcastId))
    }

    companion object
}
