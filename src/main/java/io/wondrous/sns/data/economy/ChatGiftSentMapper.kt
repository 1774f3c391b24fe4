/*
 * Maps every send-gift response to true, so success shows as an emission and this mapper never
 * yields false.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse

internal object ChatGiftSentMapper : Function<SendGiftResponse, Boolean> {
    override fun apply(it: SendGiftResponse) = true
}
