/*
 * Integer-coded enum whose kotlinx serialization goes through the nested Serializer object, which
 * delegates to AttributeFeatureTypeIntSerializer, so serialized data carries each constant's
 * numeric code rather than its name.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(AttributeFeatureType.Serializer::class)
enum class AttributeFeatureType(override val value: Int) : IntEnum {

    DateDetails(1),

    MatchedByUs(2),

    EnhancedInterests(3),

    AdvancedSeekCriteria(4),

    WrittenPrompts(5),

    /**
     * Codes are not contiguous: 6 has no constant, so an incoming 6 decodes to null.
     */
    Stickers(7),

    OKCQuestions(8),

    CoreValues(9),

    Dimensions(10),

    /**
     * The negative code -1 is an ordinary member, so a decoded -1 yields Any rather than null.
     */
    Any(-1);

    internal object Serializer : KSerializer<AttributeFeatureType?> by
    AttributeFeatureTypeIntSerializer()
}
