/*
 * Serializable wrapper putting a list of SurveyQuestionDto entries under the "responses" key.
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PostSurveyDto(val responses: List<SurveyQuestionDto>)
