package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * ---
 * Integer:
 *  Int32: BigInt(32) (0: Intact, 1: Edited, 2: Deleted, )
 * ---
 */
@Serializable(with = ContextItemState.Serializer::class)
enum class ContextItemState(override val value: Int) : IntEnum {
    /**
     * ---
     * Property Name: Intact, Integer value: 0
     * ---
     */
    Intact(value = 0),

    /**
     * ---
     * Property Name: Edited, Integer value: 1
     * ---
     */
    Edited(value = 1),

    /**
     * ---
     * Property Name: Deleted, Integer value: 2
     * ---
     */
    Deleted(value = 2);

    /**
     * The wire form is the value field. Here it equals the ordinal (Intact 0, Edited 1, Deleted
     * 2), but decoding matches on value, so reordering must keep the values.
     */
    object Serializer : KSerializer<ContextItemState?> by
            ContextItemStateIntSerializer
}
