/*
 * Serializable holder for a list of survey answers, each pairing a question id with an answer id.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyResponse(
    val responses: List<AccountDeletionSurveyUserResponse>,
) {
    companion object
}
