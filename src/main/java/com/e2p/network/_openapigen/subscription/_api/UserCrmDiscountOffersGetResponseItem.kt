package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.UserCrmDiscountOffersDiscountOfferType
import kotlinx.serialization.Serializable

/**
 * Decoded with kotlinx.serialization: discountPercent, discountAmount and isVisible have no
 * defaults, so decoding fails if any is absent; missing nullable fields become null.
 */
@Serializable
public data class UserCrmDiscountOffersGetResponseItem @JvmOverloads constructor(
    /**
     * The promo id associated with the discount offer.
     */
    public val promoId: String? = null,
    /**
     * The percentage discount offered to the user.
     */
    public val discountPercent: Double,
    /**
     * The fixed discount amount.
     */
    public val discountAmount: Double,
    /**
     * The number of free trial days associated with the discount offer.
     */
    public val freeTrialDays: Int? = null,
    /**
     * The type of discount offer.
     */
    public val discountOfferType: UserCrmDiscountOffersDiscountOfferType? = null,
    /**
     * Visibility flag of the offer.
     */
    public val isVisible: Boolean,
)
