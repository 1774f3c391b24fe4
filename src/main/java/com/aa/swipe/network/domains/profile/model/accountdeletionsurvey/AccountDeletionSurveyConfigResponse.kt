/*
 * Serializable wrapper whose items field carries the list of AccountDeletionSurveyQuestion
 * entries.
 */
package com.aa.swipe.network.domains.profile.model.accountdeletionsurvey

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyConfigResponse(
    val items: List<AccountDeletionSurveyQuestion>
)
