/*
 * Defines the login methods as an enum whose wire form is each entry's integer value, not its
 * ordinal, read and written by AuthTypeIntSerializer.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AuthType.Serializer::class)
public enum class AuthType(public override val value: Int) : IntEnum {

    EmailPassword(1),

    SmsOtp(2),

    Refresh(3),

    Registration(4),

    CrmAutoLogin(5),

    PlatformMigrationTokenExchange(6),

    PhoneNumberPassword(7),

    AppleLogin(8),

    GoogleLogin(9),

    UsernamePassword(10),

    Passkey(11),

    EmailOtp(12);

    internal object Serializer : KSerializer<AuthType?> by AuthTypeIntSerializer()
}
