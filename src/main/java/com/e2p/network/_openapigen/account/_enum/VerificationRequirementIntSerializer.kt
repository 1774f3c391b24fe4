/*
 * Maps VerificationRequirement to and from a plain integer. Serialize writes the entry's code, and
 * deserialize reads an int and then scans the entries for the matching code.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [VerificationRequirement] as its integer value; unknown values decode to null.
 */
internal class VerificationRequirementIntSerializer : KSerializer<VerificationRequirement?> {

    /**
     * This is a primitive INT descriptor whose serial name is the class simple name plus "Int",
     * which gives "VerificationRequirementInt".
     */
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = VerificationRequirement::class.simpleName + "Int",
        kind = PrimitiveKind.INT,
    )

    override fun serialize(encoder: Encoder, value: VerificationRequirement?) {
        if (value != null) encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): VerificationRequirement? {
        val decodedValue = decoder.decodeInt()
        // Scans both entries in turn. Decoding 1 returns Required, while a code with no entry,
        // such as 2, falls through to null instead of throwing.
        VerificationRequirement.entries.forEach {
            if (it.value == decodedValue) return it
        }
        return null
    }
}
