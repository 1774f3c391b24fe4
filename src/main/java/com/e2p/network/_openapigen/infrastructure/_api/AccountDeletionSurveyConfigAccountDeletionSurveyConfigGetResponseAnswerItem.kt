/*
 * Answer entry decoded from JSON; a missing answerId fails decoding, while missing text becomes
 * null.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponseAnswerItem @JvmOverloads constructor(
    val answerId: Int,
    val text: String? = null,
)
