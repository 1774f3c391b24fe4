/*
 * Serializable payload holding receipt details and flags; every field defaults to null except
 * enablePrivateMode, which every caller must supply.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ReceiptFlowType
import kotlinx.serialization.Serializable

/**
 * Decoding fails when enablePrivateMode is absent, because it has no default, while the defaulted
 * fields may be left out; JvmOverloads lets Java callers omit trailing defaulted parameters.
 */
@Serializable
data class ProvisionIapReceiptPostRequest @JvmOverloads constructor(
    val otherUserId: String? = null,
    val receipt: String? = null,
    val receiptFlowType: ReceiptFlowType? = null,
    val enablePrivateMode: Boolean,
    val appRateCardKey: Int? = null,
    val rateCardRefId: String? = null,
    val suppressBoostConsumption: Boolean? = null,
    val promoId: String? = null,
)
