/*
 * Defines billing bundle kinds, each with a fixed integer code, and a serializer that writes and
 * reads them as plain ints. The public Serializer object passes every call to a private IntValue
 * instance. That instance encodes a constant's code, and it decodes an int by searching the
 * constants for a matching code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * BundleType enum with IntEnum as base type
 */
@Serializable(with = BundleType.Serializer::class)
enum class BundleType(override val value: Int) : IntEnum {

    None(0),

    Premium(1),

    Upsell(2),

    AddOn(3),

    Elite(4),

    Standard(5),

    Bronze(6),

    Silver(7),

    Platinum(8),

    Diamond(9),

    AffinityPremium(10),

    AffinityElite(11),

    OkcBasic(12),

    OkcPremium(13),

    OkcIncognito(14),

    OkcAutoBoostBundle(15),

    AffinityTier3Subscription(16),

    /**
     * The codes jump from 16 to 19 here. Decoding 19 yields POFPlus, while 17 or 18 find no
     * constant and decode to null.
     */
    POFPlus(19),

    POFPremium(20),

    POFPrestige(21),

    OkcTier3(22),

    MatchIncognito(23);

    object Serializer : KSerializer<BundleType?> {
        /**
         * Created once with the object, and all three overrides below read through it.
         */
        private val delegate: KSerializer<BundleType?> = IntValue()

        private class IntValue : KSerializer<BundleType?> {
            // Named by appending Int to the enum's simple name, giving BundleTypeInt, and marked
            // as an INT primitive.
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(BundleType::class.simpleName + "Int", PrimitiveKind.INT)
            // When value is null, the let block is skipped, nothing is written and Unit is
            // returned.
            override fun serialize(encoder: Encoder, value: BundleType?) = value?.let {
                encoder.encodeInt(it.value)
            } ?: Unit

            // Unknown numbers decode to null
            override fun deserialize(decoder: Decoder): BundleType? {
                val decodeInt = decoder.decodeInt()
                // Scans the constants in declaration order and returns the first one whose code
                // equals the decoded int. The codes are distinct, so at most one can match.
                return BundleType.values().firstOrNull { it.value == decodeInt }
            }
        }

        override fun deserialize(decoder: Decoder): BundleType? =
            delegate.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: BundleType?) =
            delegate.serialize(encoder, value)
    }

}
