/*
 * Serializable value holding an optional rate card type to upsell after a purchase.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads

//noinspection MissingSerializableAnnotation
@Serializable
data class PostPurchaseAction
/**
 * Also gives Java a no-argument constructor, which leaves upsellRateCardType null.
 */
@JvmOverloads
constructor(
    val upsellRateCardType: RequestedRateCardType? = null
)
