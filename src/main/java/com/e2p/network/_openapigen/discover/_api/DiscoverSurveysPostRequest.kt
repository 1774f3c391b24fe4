/*
 * Serializable body sent by the survey POST, carrying an optional action type and answer list,
 * both defaulting to null.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.DiscoverSurveysSurveyActionType
import kotlinx.serialization.Serializable

@Serializable
public data class DiscoverSurveysPostRequest @JvmOverloads constructor(
    public val actionType: DiscoverSurveysSurveyActionType? = null,
    public val responses: List<DiscoverSurveysSurveyQuestionAnswer>? = null,
)
