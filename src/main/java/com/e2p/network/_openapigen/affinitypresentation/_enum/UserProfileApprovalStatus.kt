/*
 * Defines approval states as integers serialized through IntEnumSerializer; declaration order
 * differs from value order, so ordinals must not stand in for values.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(UserProfileApprovalStatus.Serializer::class)
enum class UserProfileApprovalStatus(override val value: Int) : IntEnum {
  NeverSubmitted(0),
  FirstTimeSubmissionPending(1),
  ModifiedPending(2),
  Approved(3),
  Rejected(4),
  /**
   * Declared last with value -1, so its ordinal is 5 while its value is -1.
   */
  OnboardingCompleteNotSubmitted(-1),
  ;

  internal object Serializer : KSerializer<UserProfileApprovalStatus?> by IntEnumSerializer.serializer<UserProfileApprovalStatus>()
}
