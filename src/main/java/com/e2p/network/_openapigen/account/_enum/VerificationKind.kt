/*
 * Defines verification kinds as an integer-coded enum with a single entry, handled by
 * VerificationKindIntSerializer.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = VerificationKind.Serializer::class)
public enum class VerificationKind(public override val value: Int) : IntEnum {

    /**
     * Only code 0 exists, so any other decoded integer becomes null.
     */
    Liveness(0);

    internal object Serializer : KSerializer<VerificationKind?> by VerificationKindIntSerializer()
}
