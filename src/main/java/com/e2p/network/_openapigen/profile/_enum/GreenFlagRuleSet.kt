/*
 * Two-member enum with codes 1 and 2, serialized as those numbers through
 * GreenFlagRuleSetIntSerializer via the nested Serializer object.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(GreenFlagRuleSet.Serializer::class)
enum class GreenFlagRuleSet(override val value: Int) : IntEnum {

    /**
     * No constant has code 0, so a decoded 0 becomes null.
     */
    SWLY(1),

    Phoenix(2);

    internal object Serializer : KSerializer<GreenFlagRuleSet?> by GreenFlagRuleSetIntSerializer()
}
