package com.e2p.network._openapigen.interaction._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FreeReason.Serializer::class)
public enum class FreeReason(
 override val `value`: Int,
) : IntEnum {
 /**
  * None (0) decodes to an actual entry, unlike unrecognised codes, which become null.
  */
 None(value = 0),
 Consumable(value = 1),
 DailyLikesReveal(value = 2),
 FirstLikeIsFree(value = 3),
  ;

 // Encodes the entry as its int value; unknown values decode to null
 public object Serializer : KSerializer<FreeReason?> by IntEnumSerializer.serializer<FreeReason>()
}
