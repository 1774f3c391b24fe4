/*
 * Converts ProfileBadgeStripType to and from a bare Int. serialize writes the entry's value, and
 * deserialize reads one Int and searches the entries for it, giving null when no entry matches.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ProfileBadgeStripTypeIntSerializer: KSerializer<ProfileBadgeStripType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        ProfileBadgeStripType::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    override fun serialize(encoder: Encoder, value: ProfileBadgeStripType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): ProfileBadgeStripType? {
        // A number with no entry, such as 9 or -1, falls through the loop to null instead of
        // throwing.
        val int = decoder.decodeInt()
        for (valueEnum in ProfileBadgeStripType.values()) {
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
