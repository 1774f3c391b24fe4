/*
 * Writes VerificationKind as its integer value and reads an integer back into an entry, or into
 * null when none matches.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class VerificationKindIntSerializer : KSerializer<VerificationKind?> {

    /**
     * Primitive INT descriptor named "VerificationKindInt".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(VerificationKind::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: VerificationKind?
    ) {
        // Passing null writes nothing to the encoder.
        if (value == null) return
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): VerificationKind? {
        val value = decoder.decodeInt()
        // With Liveness as the only entry, 0 decodes to Liveness and every other integer decodes
        // to null.
        return VerificationKind.values().firstOrNull { value == it.value }
    }
}
