/*
 * Defines the age unit's integer wire codes; only 0, Year, exists.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * ---
 * Integer:
 *  Int32: BigInt(32) (0: Year, )
 * ---
 */
@Serializable(with = AgeUnit.Serializer::class)
enum class AgeUnit(override val value: Int) : IntEnum {
    /**
     * ---
     * Property Name: Year, Integer value: 0
     * ---
     */
    Year(value = 0);

    object Serializer : KSerializer<AgeUnit?> by AgeUnitIntSerializer
}
