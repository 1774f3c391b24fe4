package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DiscountOfferType
import kotlinx.serialization.Serializable

/**
 * A description of a possible discount offer
 * * `promoId`: Promo id
 * * `discountPercent`: Discount percentage
 * * `discountAmount`: Discount amount
 * * `freeTrialDays`: The number of days to receive the offer for free.
 * * `discountOfferType`: discount offer type
 * * `isVisible`: whether the discount is visible
 */
@Serializable
data class UserCrmDiscountOffersGetResponseItem @JvmOverloads constructor (
    val promoId: kotlin.String? = null,
    val discountPercent: kotlin.Float,
    val discountAmount: kotlin.Float,
    val freeTrialDays: kotlin.Long? = null,
    val discountOfferType: DiscountOfferType? = null,
    val isVisible: kotlin.Boolean
)
