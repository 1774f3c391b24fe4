/*
 * Serializable model of one survey question, carrying its id, text, answer options and a nullable
 * list of answer ids.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyQuestion(
    val questionId: Int,

    val text: String,

    val items: List<AccountDeletionSurveyAnswer>,

    val showForAnswerIds: List<Int>?
)
