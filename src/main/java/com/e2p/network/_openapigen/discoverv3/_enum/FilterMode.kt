/*
 * Lists the two filter modes, V1 and V2, and the ints 0 and 1 they are sent as.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FilterMode.Serializer::class)
enum class FilterMode(override val value: Int) : IntEnum {
    V1(0),
    V2(1)
    ;
    /**
     * The nested object carries the annotation's serializer and passes every call on to
     * FilterModeIntSerializer.
     */
    object Serializer : KSerializer<FilterMode?> by FilterModeIntSerializer()
}
