/*
 * Gives each kind of reveal an integer code, from None at 0 to RecentlyOnline at 6, and leaves
 * encoding and decoding to the Serializer built by IntEnumSerializer.
 */
package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RevealType.Serializer::class)
enum class RevealType(override val value: Int) : IntEnum {
	None(0),
	RelationshipIntent(1),
	Religion(2),
	CoreValue(3),
	Interest(4),
	Location(5),
	RecentlyOnline(6);

	object Serializer : KSerializer<RevealType?> by IntEnumSerializer.serializer<RevealType>()
}
