package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.emailVerification.model.EmailVerificationType.
 */
@Serializable(with = EmailVerificationType.Serializer::class)
enum class EmailVerificationType(override val value: Int) : IntEnum {
    UNKNOWN(-1),
    MAGIC_LINK(0),
    ONE_TIME_CODE(1);

    object Serializer : KSerializer<EmailVerificationType?> by IntEnumSerializer.serializer<EmailVerificationType>()
}
