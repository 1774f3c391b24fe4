/*
 * Gives each filter kind a fixed integer code and serializes the enum through the nested nullable
 * Serializer. That Serializer forwards the descriptor, decoding and encoding to a new
 * FilterTypeIntSerializer on each call, so the wire form is a bare int, such as 3 for Options.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterType.Serializer::class)
enum class FilterType (override val value : kotlin.Int) : IntEnum {

    /**
     * Codes run from 1 to 5 and must stay unique, because decoding returns the first entry whose
     * value matches.
     */
    Range(value = 1),
    Max(value = 2),
    Options(value = 3),
    Location(value = 4),
    Flag(value = 5)
    ;

    companion object

    object Serializer : KSerializer<com.e2p.network._openapigen.discoverv3._enum.FilterType?> {
        override val descriptor = FilterTypeIntSerializer().descriptor
        override fun deserialize(decoder: Decoder) = FilterTypeIntSerializer().deserialize(decoder)
        override fun serialize(encoder: Encoder, value: com.e2p.network._openapigen.discoverv3._enum.FilterType?) {
            FilterTypeIntSerializer().serialize(encoder, value)
        }
    }
}
