/*
 * Maps MatchApiCommonDomainOnlineStatusType to its integer code and back under a primitive Int
 * descriptor named after the enum with an Int suffix.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class MatchApiCommonDomainOnlineStatusTypeIntSerializer: KSerializer<MatchApiCommonDomainOnlineStatusType?> {

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "${MatchApiCommonDomainOnlineStatusType::class.simpleName}Int",
    kind = PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): MatchApiCommonDomainOnlineStatusType? {
    val value = decoder.decodeInt()
    // values() builds a fresh array on each call, and the array is searched in order. For example,
    // 3 yields Offline, while negative numbers or anything above 3 yield null.
    return MatchApiCommonDomainOnlineStatusType.values().firstOrNull { it.value == value }
  }

  override fun serialize(encoder: Encoder, value: MatchApiCommonDomainOnlineStatusType?) {
    // Writes the constant's code, and a null status writes nothing.
    value?.let { encoder.encodeInt(value.value) }
  }
}
