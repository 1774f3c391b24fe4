/*
 * Gives two entries the integer codes 1 and 2 and serializes them through the nested Serializer.
 * That object builds a new FreshStartIneligibilityReasonIntSerializer on every call and delegates
 * to it, so a nullable reason travels as a bare int.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FreshStartIneligibilityReason.Serializer::class)
enum class FreshStartIneligibilityReason (override val value : kotlin.Int) : IntEnum {

    /**
     * Only these numbers reach the wire, so renaming an entry leaves the encoded form unchanged,
     * while changing a value stops older data from decoding to that entry.
     */
    PerformedRecently(value = 1),
    NotAvailable(value = 2)
    ;

    companion object

    object Serializer : KSerializer<com.e2p.network._openapigen.discoverv3._enum.FreshStartIneligibilityReason?> {
        override val descriptor = FreshStartIneligibilityReasonIntSerializer().descriptor
        override fun deserialize(decoder: Decoder) = FreshStartIneligibilityReasonIntSerializer().deserialize(decoder)
        override fun serialize(encoder: Encoder, value: com.e2p.network._openapigen.discoverv3._enum.FreshStartIneligibilityReason?) {
            FreshStartIneligibilityReasonIntSerializer().serialize(encoder, value)
        }
    }
}
