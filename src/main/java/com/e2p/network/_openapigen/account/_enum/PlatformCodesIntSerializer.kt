/*
 * Reads and writes PlatformCodes as their integer values; on decode it yields null when no entry
 * carries the code that was read.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class PlatformCodesIntSerializer : KSerializer<PlatformCodes?> {

    /**
     * Descriptor "PlatformCodesInt" of kind INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(PlatformCodes::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: PlatformCodes?
    ) {
        // Null input leaves the encoder untouched.
        if (value == null) return
        // The cast to IntEnum always holds, since PlatformCodes implements it.
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): PlatformCodes? {
        val value = decoder.decodeInt()
        // Each decode walks the entries in declaration order until one's value equals the int that
        // was read; for example, 255 returns Dev.
        return PlatformCodes.values().firstOrNull { value == it.value }
    }
}
