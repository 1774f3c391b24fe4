package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus.
 */
@Serializable(with = EmailVerificationStatus.Serializer::class)
enum class EmailVerificationStatus(override val value: Int) : IntEnum {
    UNKNOWN(-1),
    PENDING(0),
    VERIFIED(1),
    BOUNCED(2);

    object Serializer : KSerializer<EmailVerificationStatus?> by IntEnumSerializer.serializer<EmailVerificationStatus>()
}
