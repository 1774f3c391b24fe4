package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum. It takes the form of the other generated enums (int wire codes);
 * its entries are the essay codes the edit profile saves (EditUserViewModel.saveEssay), named after
 * the fields it saves under them. Any other code decodes to null.
 */
@Serializable(with = AttributeType.Serializer::class)
enum class AttributeType(override val value: Int) : IntEnum {
    AboutMe(38),
    FaithStatement(53),
    Education(58),
    Company(157),
    Occupation(204),
    CoreValuesExplanation(1823),
    Hometown(1764),
    ;

    object Serializer : KSerializer<AttributeType?> by IntEnumSerializer.serializer<AttributeType>()
}
