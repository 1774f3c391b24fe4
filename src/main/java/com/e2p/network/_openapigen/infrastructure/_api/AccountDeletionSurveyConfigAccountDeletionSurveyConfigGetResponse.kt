/*
 * Wraps the survey config item list; a response without items decodes with items null.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse @JvmOverloads constructor(
    val items: List<AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponseItem>? = null,
)
