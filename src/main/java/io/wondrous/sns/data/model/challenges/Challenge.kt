/*
 * Mutable challenge state with optional title and goal; action defaults to NONE.
 */
package io.wondrous.sns.data.model.challenges

data class Challenge (
    var id: String,
    var title: String?,
    var goal: Goal?,
    var amountReached : Int,
    var action: ChallengeAction = ChallengeAction.NONE
)
