/*
 * Chooses between two timer display styles, Default for code 0 and AlertPill for code 1, and
 * serializes them by that code.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TimerDisplayType.Serializer::class)
enum class TimerDisplayType(override val value: Int): IntEnum {
    Default(0),
    AlertPill(1);


    object Serializer : KSerializer<TimerDisplayType?> by TimerDisplayTypeIntSerializer()


}
