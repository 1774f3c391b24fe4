package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value (the models name its Serializer). The codes follow the app's own
 * mapping (RateCardOfferTypeDto: None 0, Introductory 1, Discount 2; fromOfferType maps
 * Promotion to Discount, and app.ratecard3 matches the two enums by value).
 */
@Serializable(with = OfferType.Serializer::class)
enum class OfferType(override val value: Int) : IntEnum {
    None(0),
    Introductory(1),
    Promotion(2),
    ;

    object Serializer : KSerializer<OfferType?> by IntEnumSerializer.serializer<OfferType>()

    companion object {
        /** The entry with this name (as the rate card intent extras carry it), or null. */
        fun fromName(name: String?): OfferType? = entries.firstOrNull { it.name == name }
    }
}
