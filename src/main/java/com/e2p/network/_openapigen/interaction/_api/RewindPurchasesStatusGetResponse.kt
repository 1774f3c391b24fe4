/*
 * Decoded body of the rewindpurchases status call; both fields are required, so decoding fails if
 * either is missing.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class RewindPurchasesStatusGetResponse @JvmOverloads constructor(
    val canRedeem: Boolean,
    val totalUnActivatedCount: Int
)
