/*
 * Enumerates the requested rate card kinds, each tied to an Int from 0 to 24 with no gaps. They
 * are serialized through the nested Serializer, which delegates every operation to a single
 * RequestedRateCardTypeIntSerializer held for the life of the object. Undefined carries 0, so a
 * payload holding 0 decodes to Undefined, not to null.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RequestedRateCardType.Serializer::class)
enum class RequestedRateCardType(override val value: Int) : IntEnum {
    Undefined(0),
    BaseRateCard(1),
    AddOnsRateCard(2),
    PowerUpsRateCard(3),
    UnitProductsRateCard(4),
    AddOnsBundleRateCard(5),
    EliteRateCard(6),
    PremiumRateCard(7),
    BoostRateCard(8),
    GalterexRateCard(9),
    LikesPlusRateCard(10),
    AListBasicRateCard(11),
    AListPremiumRateCard(12),
    IncognitoRateCard(13),
    ReadReceiptUnitRateCard(14),
    SuperBoostRateCard(15),
    VirtualCurrencyRateCard(16),
    SeeWhoLikedYouUnitRateCard(17),
    NotesRateCard(18),
    Tier3SubscriptionRateCard(19),
    PlusRateCard(20),
    PrestigeRateCard(21),
    RushHourBoostRateCard(22),
    DayPassRateCard(23),
    DiamondRateCard(24);

    /**
     * The descriptor is read from the delegate on each access, so both serializers report the same
     * INT kind and the name RequestedRateCardTypeInt.
     */
    internal object Serializer: KSerializer<RequestedRateCardType?> {
        private val delegate = RequestedRateCardTypeIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): RequestedRateCardType? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: RequestedRateCardType?) {
            delegate.serialize(encoder, value)
        }
    }
}
