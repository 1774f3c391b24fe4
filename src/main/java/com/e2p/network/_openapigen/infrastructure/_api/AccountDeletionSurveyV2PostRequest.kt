/*
 * Serializable request body that pairs an action type with a list of survey response items. Both
 * fields are optional and default to null, so the no-argument constructor that @JvmOverloads
 * exposes to Java yields an empty request; equality and hashing go by field values.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.ActionType
import kotlinx.serialization.Serializable

@Serializable
public class AccountDeletionSurveyV2PostRequest @JvmOverloads constructor(
    public val actionType: ActionType? = null,
    public val responses: List<AccountDeletionSurveyV2PostRequestItem>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDeletionSurveyV2PostRequest) return false

        if (actionType != other.actionType) return false
        if (responses != other.responses) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31, counting null as 0, so equal requests
     * share a hash; with both fields null the result is 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = actionType?.hashCode() ?: 0
        result = 31 * result + (responses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AccountDeletionSurveyV2PostRequest(actionType=$actionType, responses=$responses)"
}
