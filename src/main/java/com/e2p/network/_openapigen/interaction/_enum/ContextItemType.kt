/*
 * Int-coded enum of context item kinds, serialized by numeric value through the shared int-enum
 * serializer, so the numbers here form the wire contract.
 */
package com.e2p.network._openapigen.interaction._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ContextItemType.Serializer::class)
public enum class ContextItemType(
 override val `value`: Int,
) : IntEnum {
 /**
  * None holds 0; a payload value with no matching entry yields null rather than None.
  */
 None(value = 0),
 Photo(value = 1),
 Essay(value = 2),
 Basics(value = 3),
 Interests(value = 4),
 Instagram(value = 5),
 TextPrompt(value = 6),
 DordaRia(value = 7),
 /**
  * No entry holds 8, so a payload carrying 8 decodes to null like any other unlisted value.
  */
 PhotoGallery(value = 9),
 CompanionshipLifestyle(value = 10),
 ReasonsToSayYes(value = 11),
 Mutual(value = 12),
 FutureVision(value = 13),
 Dimensions(value = 14),
  ;

 // Encodes the entry as its int value; unknown values decode to null
 public object Serializer : KSerializer<ContextItemType?> by IntEnumSerializer.serializer<ContextItemType>()
}
