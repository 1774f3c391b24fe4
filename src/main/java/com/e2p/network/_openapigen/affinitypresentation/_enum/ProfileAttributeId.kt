package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. It takes the form of the other generated enums (int wire codes);
 * its entries are those the code names whose ids the code gives (app.similarity.ProfileAttributeId2
 * holds the same ids); any other code decodes to null.
 */
@Serializable(with = ProfileAttributeId.Serializer::class)
enum class ProfileAttributeId(override val value: Int) : IntEnum {
    Education(9),
    Language(20),
    Roots(412),
    Intent(414),
    Denominations(825),
    CoreValuesSelections(1822),
    CoreValuesExplanationEssay(1823),
    ;

    object Serializer : KSerializer<ProfileAttributeId?> by IntEnumSerializer.serializer<ProfileAttributeId>()
}
