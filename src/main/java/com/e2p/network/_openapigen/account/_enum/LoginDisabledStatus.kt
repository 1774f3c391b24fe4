package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its codes are those of the domain statuses it is mapped to
 * (AuthGoogleLoginStatus, AuthPhoneNumberStatus); it takes the form of the other generated enums
 * (int wire codes), so any other code decodes to null.
 */
@Serializable(with = LoginDisabledStatus.Serializer::class)
enum class LoginDisabledStatus(override val value: Int) : IntEnum {
    Active(0),
    RequireTwoFactorAuth(1),
    Resigned(3);

    object Serializer : KSerializer<LoginDisabledStatus?> by IntEnumSerializer.serializer<LoginDisabledStatus>()
}
