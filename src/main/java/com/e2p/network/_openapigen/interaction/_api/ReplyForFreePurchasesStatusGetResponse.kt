/*
 * Decoded body of the replyforfreepurchases status call; both flags have no default, so decoding
 * fails if either is missing.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class ReplyForFreePurchasesStatusGetResponse @JvmOverloads constructor(
    val canPurchase: Boolean,
    val oneClickEligible: Boolean
)
