/*
 * Maps each step kind to a fixed integer exposed through IntEnum, and routes kotlinx serialization
 * through the nested Serializer built by IntEnumSerializer.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(StepType.Serializer::class)
enum class StepType(override val value: Int) : IntEnum {
  Transition(1),
  ProfileElement(2),
  Survey(3),
  Location(4),
  CMP(5),
  PushNotifications(6),
  /**
   * No constant holds 7; the values go straight from 6 to 8.
   */
  FaceCheck(8),
  EmailVerification(9),
  ;

  internal object Serializer : KSerializer<StepType?> by IntEnumSerializer.serializer<StepType>()
}
