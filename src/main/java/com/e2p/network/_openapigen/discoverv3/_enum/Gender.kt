/*
 * Assigns four entries the codes 0 to 3 and serializes them as a single int. The nested Serializer
 * hands each call to a newly created GenderIntSerializer, which also lets a null value pass
 * through the same serializer.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Gender.Serializer::class)
enum class Gender (override val value : kotlin.Int) : IntEnum {

    /**
     * Unknown is an ordinary entry with code 0. It is distinct from the null that decoding returns
     * for a code with no entry, such as 4.
     */
    Unknown(value = 0),
    Male(value = 1),
    Female(value = 2),
    NonBinary(value = 3)
    ;

    companion object

    object Serializer : KSerializer<com.e2p.network._openapigen.discoverv3._enum.Gender?> {
        override val descriptor = GenderIntSerializer().descriptor
        override fun deserialize(decoder: Decoder) = GenderIntSerializer().deserialize(decoder)
        override fun serialize(encoder: Encoder, value: com.e2p.network._openapigen.discoverv3._enum.Gender?) {
            GenderIntSerializer().serialize(encoder, value)
        }
    }
}
