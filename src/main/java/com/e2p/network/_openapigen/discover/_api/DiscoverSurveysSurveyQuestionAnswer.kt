/*
 * One entry of the POST body's responses list, pairing a question identifier with an answer
 * string, either possibly null.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.DiscoverSurveysSurveyQuestion
import kotlinx.serialization.Serializable

@Serializable
public data class DiscoverSurveysSurveyQuestionAnswer @JvmOverloads constructor(
    public val questionId: DiscoverSurveysSurveyQuestion? = null,
    public val answer: String? = null,
)
