/*
 * Maps quantity modes to the integer codes used in serialized data; the nested Serializer, which
 * delegates to IntEnumSerializer, is the one the @Serializable annotation on the enum chooses.
 */
package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = QuantityUnitType.Serializer::class)
enum class QuantityUnitType(override val value: Int) : IntEnum {
	Undefined(0),  // Undefined Quantity Mode
	Subscription(1), // Subscription Mode
	Unit(2); // Per Unit Mode
	object Serializer : KSerializer<QuantityUnitType?> by IntEnumSerializer.serializer<QuantityUnitType>()
}
