/*
 * Converts AgeUnit to and from a bare integer using each entry's value field.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgeUnitIntSerializer : KSerializer<AgeUnit?> {
    /**
     * The name becomes AgeUnitInt, and the INT kind makes formats treat the field as a number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(AgeUnit::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AgeUnit?) {
        // A null value emits nothing at all.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): AgeUnit? {
        val value = decoder.decodeInt()
        // An unknown integer, such as 5, yields null instead of throwing; 0 yields Year.
        return AgeUnit.entries.firstOrNull { it.value == value }
    }
}
