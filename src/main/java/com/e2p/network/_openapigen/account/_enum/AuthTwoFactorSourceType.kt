package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.auth.model.AuthTwoFactorSourceType.
 */
@Serializable(with = AuthTwoFactorSourceType.Serializer::class)
enum class AuthTwoFactorSourceType(override val value: Int) : IntEnum {
    UNKNOWN(-1),
    LOGIN(0),
    DEEPLINK(1),
    EMAIL_VERIFICATION_ONBOARDING(2);

    object Serializer : KSerializer<AuthTwoFactorSourceType?> by IntEnumSerializer.serializer<AuthTwoFactorSourceType>()
}
