package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its entry is the code the app looks a certification up by
 * (the selfie's, SelfieVerificationStatusViewModel.SELFIE_CERTIFICATION_TYPE); any other code decodes to null.
 */
@Serializable(with = UserCertificationsCertificationType.Serializer::class)
enum class UserCertificationsCertificationType(override val value: Int) : IntEnum {
    Selfie(8),
    ;

    object Serializer : KSerializer<UserCertificationsCertificationType?> by IntEnumSerializer.serializer<UserCertificationsCertificationType>()
}
