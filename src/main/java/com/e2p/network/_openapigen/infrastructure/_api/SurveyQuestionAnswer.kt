/*
 * Pairs a survey question identifier with its answer text as a serializable record.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SurveyQuestion
import kotlinx.serialization.Serializable

@Serializable
public data class SurveyQuestionAnswer @JvmOverloads constructor(
    public val questionId: SurveyQuestion? = null,
    public val answer: String? = null,
)
