/*
 * Gives each phone verification state a fixed integer code, and the nested Serializer, built by
 * IntEnumSerializer, is the one the @Serializable annotation hands kotlinx.serialization for this
 * type.
 */
package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PhoneVerificationsVerificationStatusType.Serializer::class)
enum class PhoneVerificationsVerificationStatusType(override val value: Int) : IntEnum {
	NotVerified(0),
	Pending(1),
	Verified(2);

	object Serializer : KSerializer<PhoneVerificationsVerificationStatusType?> by IntEnumSerializer.serializer<PhoneVerificationsVerificationStatusType>()
}
