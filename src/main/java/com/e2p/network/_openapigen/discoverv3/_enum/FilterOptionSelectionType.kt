/*
 * Declares how a filter option is chosen, as a toggle or as multiple choice, encoded as 0 and 1.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FilterOptionSelectionType.Serializer::class)
enum class FilterOptionSelectionType(override val value: Int) : IntEnum {
    Toggle(0),
    MultipleChoice(1)
    ;
    /**
     * This object delegates to FilterOptionSelectionTypeIntSerializer, so decoding an unrecognised
     * number gives null here too.
     */
    object Serializer : KSerializer<FilterOptionSelectionType?> by FilterOptionSelectionTypeIntSerializer()
}
