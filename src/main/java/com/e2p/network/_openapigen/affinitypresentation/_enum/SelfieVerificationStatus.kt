package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus.
 */
@Serializable(with = SelfieVerificationStatus.Serializer::class)
enum class SelfieVerificationStatus(override val value: Int) : IntEnum {
    UNVERIFIED(0),
    VERIFIED(1),
    PENDING(2),
    FAILED(3);

    object Serializer : KSerializer<SelfieVerificationStatus?> by IntEnumSerializer.serializer<SelfieVerificationStatus>()
}
