/*
 * Gives two entries the codes 0 and 1 and routes serialization through the nested Serializer. That
 * Serializer makes a new QueryStatusIntSerializer for each descriptor, decode or encode call, so a
 * nullable QueryStatus is carried on the wire as a plain int.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = QueryStatus.Serializer::class)
enum class QueryStatus (override val value : kotlin.Int) : IntEnum {

    /**
     * Disabled is code 0, and Active is code 1. An int such as 2 matches neither and decodes to
     * null rather than to either entry.
     */
    Disabled(value = 0),
    Active(value = 1)
    ;

    companion object

    object Serializer : KSerializer<com.e2p.network._openapigen.discoverv3._enum.QueryStatus?> {
        override val descriptor = QueryStatusIntSerializer().descriptor
        override fun deserialize(decoder: Decoder) = QueryStatusIntSerializer().deserialize(decoder)
        override fun serialize(encoder: Encoder, value: com.e2p.network._openapigen.discoverv3._enum.QueryStatus?) {
            QueryStatusIntSerializer().serialize(encoder, value)
        }
    }
}
