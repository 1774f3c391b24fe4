/*
 * Gives each offer type a fixed integer code, which its serializer uses in place of the name, and
 * converts the generated OfferType into this enum.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable
import com.e2p.network._openapigen.affinityratecard._enum.OfferType

@Serializable(with = RateCardOfferTypeDtoSerializer::class)
enum class RateCardOfferTypeDto(
    val value: Int,
) {
    None(0),
    Introductory(1),
    Discount(2),
    ;

    companion object {
        fun fromOfferType(offerType: OfferType): RateCardOfferTypeDto =
            when (offerType) {
                OfferType.None -> None
                OfferType.Introductory -> Introductory
                // Generated Promotion becomes Discount. This when expression has no else branch,
                // so an unmapped new OfferType entry stops compilation.
                OfferType.Promotion -> Discount
            }
    }
}
