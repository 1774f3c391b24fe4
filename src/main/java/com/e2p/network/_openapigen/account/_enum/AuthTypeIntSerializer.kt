/*
 * Converts AuthType to and from its integer code: encoding writes the entry's value, and decoding
 * scans the entries for a matching value, returning null when none matches.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AuthTypeIntSerializer : KSerializer<AuthType?> {

    /**
     * Named "AuthTypeInt", with kind INT, so formats treat the type as a bare integer.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(AuthType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: AuthType?
    ) {
        // A null AuthType writes nothing at all; encodeNull is never called.
        if (value == null) return
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): AuthType? {
        val value = decoder.decodeInt()
        // Matches on value, not ordinal: 7 gives PhoneNumberPassword, while 0 or 13 gives null
        // instead of an error.
        return AuthType.values().firstOrNull { value == it.value }
    }
}
