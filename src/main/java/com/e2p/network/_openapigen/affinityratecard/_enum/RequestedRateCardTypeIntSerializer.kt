/*
 * Converts RequestedRateCardType to and from its integer code; RequestedRateCardType.Serializer
 * delegates to an instance of this class.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RequestedRateCardTypeIntSerializer : KSerializer<RequestedRateCardType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        RequestedRateCardType::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: RequestedRateCardType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): RequestedRateCardType? {
        val code = decoder.decodeInt()
        // Returns the first entry in declaration order whose code matches. Codes 0 to 23 are all
        // in use, so 23 gives DayPassRateCard and 24 gives null.
        return RequestedRateCardType.entries.firstOrNull { it.value == code }

    }

}
