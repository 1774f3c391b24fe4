package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

/**
 * The answers of the account deletion survey and the action the member took.
 */
@Serializable
data class AccountDeletionSurveyPostRequest @JvmOverloads constructor(
    val responses: List<AccountDeletionSurveyPostRequestItem>? = null,
    val actionType: Int? = null,
)
