/*
 * Writes any ApiEnum as its integer value under a primitive INT descriptor; decoding is refused
 * with UnsupportedOperationException, so it serves only outgoing payloads.
 */
package com.aa.swipe.network.domains

import app.network.json.ApiEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ApiEnumerationInterfaceSerializer : KSerializer<ApiEnum> {
    override val descriptor = PrimitiveSerialDescriptor("ApiEnumeration", PrimitiveKind.INT)
    /**
     * The encoded number is the value property, not the ordinal or name.
     */
    override fun serialize(encoder: Encoder, value: ApiEnum) = encoder.encodeInt(value.value)
    override fun deserialize(decoder: Decoder): ApiEnum =
        throw UnsupportedOperationException("ApiEnumeration is a write-only field; it cannot be decoded")
}
