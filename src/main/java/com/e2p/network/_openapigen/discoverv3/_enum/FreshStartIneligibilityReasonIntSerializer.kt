/*
 * Maps FreshStartIneligibilityReason to its int code on write and scans the entries to map an int
 * back on read. A code with no matching entry becomes null.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class FreshStartIneligibilityReasonIntSerializer : KSerializer<FreshStartIneligibilityReason?> {

    /**
     * The descriptor name is the simple class name plus "Int", that is
     * "FreshStartIneligibilityReasonInt".
     */
    override val descriptor =
        PrimitiveSerialDescriptor(FreshStartIneligibilityReason::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: FreshStartIneligibilityReason?) {
        // For null the encoder is never called, so no int is emitted.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): FreshStartIneligibilityReason? {
        val i = decoder.decodeInt()
        // Returns the first entry whose value equals the decoded int: 2 gives NotAvailable, and 3
        // gives null after the loop.
        for (type in FreshStartIneligibilityReason.values()) {
            if (type.value == i)
                return type
        }
        return null
    }
}
