/*
 * Writes a Gender as its int code and reads an int back by searching the entries, returning null
 * when no entry carries that code.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GenderIntSerializer : KSerializer<Gender?> {

    /**
     * Gives the descriptor the name "GenderInt", built as simpleName plus "Int", with INT as its
     * primitive kind.
     */
    override val descriptor =
        PrimitiveSerialDescriptor(Gender::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Gender?) {
        // Skips encoding entirely when the value is null.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): Gender? {
        val i = decoder.decodeInt()
        // Compares the decoded int with each entry's value in turn: 3 yields NonBinary, and -1
        // yields null.
        for (type in Gender.values()) {
            if (type.value == i)
                return type
        }
        return null
    }
}
