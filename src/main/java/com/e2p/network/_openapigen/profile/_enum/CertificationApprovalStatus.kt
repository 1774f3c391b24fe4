package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. Its entries are the codes the app reads it by
 * (CertificateVerificationStatus.fromValue); any other code decodes to null.
 */
@Serializable(with = CertificationApprovalStatus.Serializer::class)
enum class CertificationApprovalStatus(override val value: Int) : IntEnum {
    Pending(1),
    Approved(2),
    Rejected(3),
    ;

    object Serializer : KSerializer<CertificationApprovalStatus?> by IntEnumSerializer.serializer<CertificationApprovalStatus>()
}
