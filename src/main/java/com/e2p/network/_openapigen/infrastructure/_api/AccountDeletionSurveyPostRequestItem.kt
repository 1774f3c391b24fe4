/*
 * Body item of the account deletion survey: one answered question; both ids may be absent.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyPostRequestItem @JvmOverloads constructor(
    val questionId: Int? = null,
    val answerId: Int? = null,
)
