/*
 * Lists distance units with the int each one is sent as: 0 for statute miles and 1 for kilometers.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DistanceUnit.Serializer::class)
enum class DistanceUnit(override val value: Int) : IntEnum {
    StatuteMiles(0),
    Kilometers(1)
    ;
    /**
     * The annotation above names this object, and the object delegates every call to the shared
     * int serializer.
     */
    object Serializer : KSerializer<DistanceUnit?> by DistanceUnitIntSerializer()
}
