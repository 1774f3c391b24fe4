/*
 * Reads and writes DistanceUnit as a primitive int, matching on each constant's value rather than
 * its ordinal or name.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its int value; unknown ints decode to null.
class DistanceUnitIntSerializer : KSerializer<DistanceUnit?> {
    /**
     * The descriptor's name comes out as "DistanceUnitInt", and its kind is INT, so formats treat
     * the field as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(DistanceUnit::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: DistanceUnit?) {
        // When the value is null, this writes nothing at all.
        if (value != null) encoder.encodeInt(value.value)
    }
    override fun deserialize(decoder: Decoder): DistanceUnit? {
        val value = decoder.decodeInt()
        // This is a linear scan over the constants. For example, 1 gives Kilometers, and 5 matches
        // nothing, so it returns null instead of throwing.
        return DistanceUnit.values().firstOrNull { it.value == value }
    }
}
