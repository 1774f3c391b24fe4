/*
 * Serializable single survey answer, pairing a question id with the chosen answer id.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyUserResponse(
    val questionId: Int,
    val answerId: Int,
) {
    companion object
}
