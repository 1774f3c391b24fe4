/*
 * Lists the two verification requirement states, and each one carries the integer code used on the
 * wire.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = VerificationRequirement.Serializer::class)
enum class VerificationRequirement(override val value: Int) : IntEnum {
    NotRequired(value = 0), Required(value = 1);

    /**
     * Delegates to the integer serializer, so the encoded form is 0 or 1 rather than the entry
     * name.
     */
    internal object Serializer : KSerializer<VerificationRequirement?> by
        VerificationRequirementIntSerializer()
}
