/*
 * A kotlinx serializer that turns an OnlineStatusType into its integer code and turns a decoded
 * integer back into the constant with that code.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class OnlineStatusTypeIntSerializer : KSerializer<OnlineStatusType?> {
    /**
     * A primitive INT descriptor named OnlineStatusTypeInt, so formats expect a bare number for
     * this field.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${OnlineStatusType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: OnlineStatusType?) {
        if (value != null) {
            // For example, Offline encodes as 3, which equals its ordinal since the codes run 0 to
            // 3 in order.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): OnlineStatusType? {
        val value = decoder.decodeInt()
        // A search over the four constants; values outside 0 to 3, such as 4 or -1, match nothing
        // and return null.
        return OnlineStatusType.values().firstOrNull {
            it.value == value
        }
    }
}
