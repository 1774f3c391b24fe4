/*
 * Int-coded enum naming an internal request source, serialized as its numeric value through the
 * shared int-enum serializer.
 */
package com.e2p.network._openapigen.interaction._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Routing through Serializer gives a nullable result, so callers must handle null for unlisted
 * codes.
 */
@Serializable(with = InternalRequestSource.Serializer::class)
public enum class InternalRequestSource(
 override val `value`: Int,
) : IntEnum {
 None(value = 0),
 DynamicProfile(value = 1),
 ConnectionsHistoryStatus(value = 2),
  ;

 // Encodes the entry as its int value; unknown values decode to null
 public object Serializer : KSerializer<InternalRequestSource?> by
     IntEnumSerializer.serializer<InternalRequestSource>()
}
