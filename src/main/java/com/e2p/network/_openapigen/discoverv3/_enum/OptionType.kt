/*
 * Defines a one-entry enum with code 0 and serializes it as a bare int through the nested
 * Serializer. That Serializer delegates every descriptor, decode and encode call to a fresh
 * OptionTypeIntSerializer, and the nullable type lets unknown codes come back as null.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = OptionType.Serializer::class)
enum class OptionType (override val value : kotlin.Int) : IntEnum {

    /**
     * Code 0 is the only value that decodes to an entry, so any other int read from input yields
     * null.
     */
    ResultingUserProfileSelfAttribute(value = 0)
    ;

    companion object

    object Serializer : KSerializer<com.e2p.network._openapigen.discoverv3._enum.OptionType?> {
        override val descriptor = OptionTypeIntSerializer().descriptor
        override fun deserialize(decoder: Decoder) = OptionTypeIntSerializer().deserialize(decoder)
        override fun serialize(encoder: Encoder, value: com.e2p.network._openapigen.discoverv3._enum.OptionType?) {
            OptionTypeIntSerializer().serialize(encoder, value)
        }
    }
}
