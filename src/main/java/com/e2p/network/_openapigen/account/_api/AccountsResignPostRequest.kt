/*
 * Resignation survey body holding the chosen answers plus a free-text answer. Both fields default
 * to null, and list elements may also be null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountsResignationSurveyAnswer
import kotlinx.serialization.Serializable

@Serializable
public data class AccountsResignPostRequest @JvmOverloads constructor(
    public val surveyAnswers: List<AccountsResignationSurveyAnswer?>? = null,
    public val otherAnswer: String? = null,
)
