/*
 * Serializable data holder carrying a single integer viewCount for kotlinx.serialization to encode
 * and decode.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class RateCardViewCountPostResponse @JvmOverloads constructor(
    val viewCount: Int
)
