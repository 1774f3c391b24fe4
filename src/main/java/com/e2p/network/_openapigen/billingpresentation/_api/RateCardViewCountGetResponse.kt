/*
 * Carries a single required integer view count as a serializable response body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable

data class RateCardViewCountGetResponse @JvmOverloads constructor(

    val viewCount: kotlin.Int

)
