/*
 * Translates UserProfileApprovalStatus to its integer code and back, returning null when a decoded
 * code matches no entry.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class UserProfileApprovalStatusIntSerializer : KSerializer<UserProfileApprovalStatus?> {

    /**
     * INT descriptor named "UserProfileApprovalStatusInt".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(UserProfileApprovalStatus::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: UserProfileApprovalStatus?
    ) {
        // A null status produces no output.
        if (value == null) return
        encoder.encodeInt((value as IntEnum).value)
    }

    override fun deserialize(decoder: Decoder): UserProfileApprovalStatus? {
        val value = decoder.decodeInt()
        // Codes -1 through 4 resolve to entries: -1 gives OnboardingCompleteNotSubmitted, while 5
        // or -2 gives null.
        return UserProfileApprovalStatus.values().firstOrNull { value == it.value }
    }
}
