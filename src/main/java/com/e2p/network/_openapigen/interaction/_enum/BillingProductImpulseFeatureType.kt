/*
 * Int-coded enum of billing impulse feature types, exchanged on the wire as each entry's numeric
 * value through the shared int-enum serializer.
 */
package com.e2p.network._openapigen.interaction._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The with argument routes every encode and decode of this type through the nested Serializer, so
 * the int value is sent instead of the entry name.
 */
@Serializable(with = BillingProductImpulseFeatureType.Serializer::class)
public enum class BillingProductImpulseFeatureType(
 override val `value`: Int,
) : IntEnum {
 /**
  * Values are sparse wire codes rather than ordinals, so reordering entries is harmless but
  * changing a number changes what is sent and read.
  */
 Undefined(value = 0),
 DateCoach(value = 4),
 TopSpot(value = 26),
 Undercover(value = 27),
 GalteRex(value = 39),
 Note(value = 55),
 LikePlus(value = 56),
 ReadReceiptsUnit(value = 61),
 SeeWhoLikedYouUnit(value = 62),
 DayPass(value = 64),
  ;

 // Encodes the entry as its int value; unknown values decode to null
 public object Serializer : KSerializer<BillingProductImpulseFeatureType?> by
     IntEnumSerializer.serializer<BillingProductImpulseFeatureType>()
}
