/*
 * Lists term units with fixed integer codes and serializes them by code. Month is 2 and Week is 3,
 * so codes do not follow length order.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TermType.Serializer::class)
enum class TermType(override val value: Int): IntEnum {
    None(0),
    Day(1),
    Month(2),
    Week(3),
    Year(4),
    Lifetime(5);


    object Serializer : KSerializer<TermType?> by TermTypeIntSerializer()


}
