/*
 * Converts TimerDisplayType to and from its integer code; TimerDisplayType.Serializer delegates
 * every call to an instance of this class.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class TimerDisplayTypeIntSerializer : KSerializer<TimerDisplayType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        TimerDisplayType::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: TimerDisplayType?) {
        if (value != null) {
            // Only the code is written, so renaming an entry leaves the encoded form unchanged,
            // while changing its number changes it.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): TimerDisplayType? {
        val code = decoder.decodeInt()
        // Only 0 and 1 match; any other integer decodes to null.
        return TimerDisplayType.entries.firstOrNull { it.value == code }

    }

}
