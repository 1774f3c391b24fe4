/*
 * Maps NotificationSettingType to its integer code on encode and back on decode, returning null
 * for codes that have no entry.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class NotificationSettingTypeIntSerializer : KSerializer<NotificationSettingType?> {

    /**
     * Named "NotificationSettingTypeInt" and declared as a primitive INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(NotificationSettingType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: NotificationSettingType?
    ) {
        // Encoding null emits nothing, so the output gets no value at all rather than a null
        // token.
        if (value == null) return
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): NotificationSettingType? {
        val value = decoder.decodeInt()
        // Because codes 1 to 31 are contiguous, only values outside that range, such as 0 or 32,
        // decode to null.
        return NotificationSettingType.values().firstOrNull { value == it.value }
    }
}
