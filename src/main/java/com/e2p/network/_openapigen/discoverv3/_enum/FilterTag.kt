/*
 * Tags a filter as Dealbreaker (0) or Expansion (1), sent as those ints.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FilterTag.Serializer::class)
enum class FilterTag(override val value: Int) : IntEnum {
    Dealbreaker(0),
    Expansion(1)
    ;
    /**
     * This object delegates to FilterTagIntSerializer, which the Serializable annotation above
     * points to.
     */
    object Serializer : KSerializer<FilterTag?> by FilterTagIntSerializer()
}
