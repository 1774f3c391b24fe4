package com.e2p.network._openapigen.infrastructure._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum; its entry is the one question code the app names (the brand survey's,
 * BrandSurveyViewModel's SURVEY_QUESTION_ID). It takes the form of the other generated enums (int wire codes), so
 * any other code decodes to null.
 */
@Serializable(with = RegistrationSurveyRegistrationSurveyQuestion.Serializer::class)
enum class RegistrationSurveyRegistrationSurveyQuestion(override val value: Int) : IntEnum {
    Brand(1),
    ;

    object Serializer : KSerializer<RegistrationSurveyRegistrationSurveyQuestion?> by IntEnumSerializer.serializer<RegistrationSurveyRegistrationSurveyQuestion>()
}
