/*
 * Serializable payload pairing the user's survey responses with an integer action type.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

@kotlinx.serialization.Serializable
data class AccountDeletionSurveyRequest(
    val responses: List<AccountDeletionSurveyUserResponse>,
    val actionType: Int
)
