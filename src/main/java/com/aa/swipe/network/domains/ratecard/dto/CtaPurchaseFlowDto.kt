/*
 * Lists the purchase flows a call-to-action can request; decoding matches each type string, and
 * unknown strings become InAppPurchase.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(with = CtaPurchaseFlowDtoSerializer::class)
enum class CtaPurchaseFlowDto(val type: String) {
    InAppPurchase("InAppPurchase"),
    WebPurchase("WebPurchase"),
    UserChoiceDrawer ("UserChoiceDrawer");
}
