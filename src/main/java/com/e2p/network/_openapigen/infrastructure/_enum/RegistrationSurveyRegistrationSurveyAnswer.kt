package com.e2p.network._openapigen.infrastructure._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum; its entry is the one answer code the app names (the brand survey's free-text
 * answer, BrandSurveyViewModel's OTHER_ID). It takes the form of the other generated enums (int wire codes), so any
 * other code decodes to null.
 */
@Serializable(with = RegistrationSurveyRegistrationSurveyAnswer.Serializer::class)
enum class RegistrationSurveyRegistrationSurveyAnswer(override val value: Int) : IntEnum {
    Other(8),
    ;

    object Serializer : KSerializer<RegistrationSurveyRegistrationSurveyAnswer?> by IntEnumSerializer.serializer<RegistrationSurveyRegistrationSurveyAnswer>()
}
