/*
 * Holds one survey answer as free text tied to a question identifier; both fields may be null or
 * omitted.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.DateSurveyDateSurveyQuestionId
import kotlinx.serialization.Serializable

@Serializable
data class DateSurveyDateSurveyQuestionAnswer @JvmOverloads constructor(
    val questionId: DateSurveyDateSurveyQuestionId? = null,
    val answer: String? = null
)
