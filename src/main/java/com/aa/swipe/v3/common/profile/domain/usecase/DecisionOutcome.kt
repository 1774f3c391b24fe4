/*
 * Models a swipe decision's result: completed, with a result and an optional like outcome, or
 * blocked with the pending profile quality step ids.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult

sealed interface DecisionOutcome {
    data class Completed(
        val decisionResult: DecisionResult,
        val interactionsResult: InteractionsResult? = null,
    ) : DecisionOutcome

    data class ProfileQualityBlocked(
        val profileQualityStepIds: List<Int>? = null,
    ) : DecisionOutcome
}
