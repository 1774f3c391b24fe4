package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * How the sign-in code is delivered (int wire codes, those of the app's SmsAuthVerificationType,
 * which AuthMappers matches by value). An unknown code decodes to null.
 */
@Serializable(with = VerificationType.Serializer::class)
enum class VerificationType(override val value: Int) : IntEnum {
    Sms(0),
    Call(1);

    object Serializer : KSerializer<VerificationType?> by IntEnumSerializer.serializer<VerificationType>()
}
