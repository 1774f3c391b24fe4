/*
 * Defines four online-status levels coded 0 to 3 and binds them to a nested serializer. That
 * serializer delegates to MatchApiCommonDomainOnlineStatusTypeIntSerializer, so the status is
 * exchanged as a single integer whose descriptor comes from the delegate.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = MatchApiCommonDomainOnlineStatusType.Serializer::class)
enum class MatchApiCommonDomainOnlineStatusType(override val value: Int) : IntEnum{
    /**
     * Codes start at 0, so a decoded 0 becomes OnlineNow rather than null.
     */
    OnlineNow(0),
    OnlineHoursAgo(1),
    OnlineDaysAgo(2),
    Offline(3);
  object Serializer: KSerializer<MatchApiCommonDomainOnlineStatusType?> {
    private val delegate = MatchApiCommonDomainOnlineStatusTypeIntSerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: MatchApiCommonDomainOnlineStatusType?) {
      // A null value skips the delegate entirely, so nothing is encoded.
      value?.let { delegate.serialize(encoder, value) }
    }

    override fun deserialize(decoder: Decoder): MatchApiCommonDomainOnlineStatusType? {
      return delegate.deserialize(decoder)
    }
  }
}
