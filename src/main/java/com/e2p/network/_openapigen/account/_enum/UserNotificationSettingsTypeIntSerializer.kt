/*
 * Encodes UserNotificationSettingsType as its integer value and decodes integers back by searching
 * the entries, giving null when nothing matches.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class UserNotificationSettingsTypeIntSerializer : KSerializer<UserNotificationSettingsType?> {

    /**
     * Primitive INT descriptor named "UserNotificationSettingsTypeInt".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(UserNotificationSettingsType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: UserNotificationSettingsType?
    ) {
        // Nothing is written for null.
        if (value == null) return
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): UserNotificationSettingsType? {
        val value = decoder.decodeInt()
        // For example, 13 yields Surverys, while 12, 0 or 32 yields null.
        return UserNotificationSettingsType.values().firstOrNull { value == it.value }
    }
}
