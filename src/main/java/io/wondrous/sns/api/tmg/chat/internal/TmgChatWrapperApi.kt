/*
 * Wraps a TmgChatApi so every call goes straight to the delegate through Kotlin class delegation,
 * except sendGift, which adds error conversion.
 */
package io.wondrous.sns.api.tmg.chat.internal

import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.chat.request.SendChatGiftRequest
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.reactivex.Single

class TmgChatWrapperApi(
    private val delegate: TmgChatApi,
    private val errorConverter: TmgErrorConverter
) : TmgChatApi by delegate {

    override fun sendGift(orderId: String, params: SendChatGiftRequest): Single<SendGiftResponse> {
        // A failure is replaced by the Single the converter supplies, while a success passes
        // through unchanged.
        return delegate.sendGift(orderId, params).onErrorResumeNext(errorConverter.resumeSingle())
    }

}
