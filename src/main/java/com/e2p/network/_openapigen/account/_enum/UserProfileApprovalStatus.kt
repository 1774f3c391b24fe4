/*
 * Represents profile approval states as an enum carried as integer codes via
 * UserProfileApprovalStatusIntSerializer.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UserProfileApprovalStatus.Serializer::class)
public enum class UserProfileApprovalStatus(public override val value: Int) : IntEnum {

    NeverSubmitted(0),

    FirstTimeSubmissionPending(1),

    ModifiedPending(2),

    Approved(3),

    Rejected(4),

    /**
     * Declared last but coded -1, so its ordinal (5) and its wire value differ; decoding matches
     * the value.
     */
    OnboardingCompleteNotSubmitted(-1);

    internal object Serializer : KSerializer<UserProfileApprovalStatus?> by UserProfileApprovalStatusIntSerializer()
}
