/*
 * Holds an integer answerId paired with its text, serializable through kotlinx.serialization.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyAnswer(
    val answerId: Int,
    val text: String
)
