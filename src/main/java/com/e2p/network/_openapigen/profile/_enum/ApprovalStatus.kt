package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.ApprovalStatus.
 */
@Serializable(with = ApprovalStatus.Serializer::class)
enum class ApprovalStatus(override val value: Int) : IntEnum {
    APPROVED(1),
    PENDING(2),
    REJECTED(3);

    object Serializer : KSerializer<ApprovalStatus?> by IntEnumSerializer.serializer<ApprovalStatus>()
}
