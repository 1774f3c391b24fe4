/*
 * Mutable poll with its options; action defaults to NONE, cost to 0 and vote limit to null.
 */
package io.wondrous.sns.data.model.polls

data class Poll(
    val id: String,
    var title: String,
    var diamondsPerVote: Int,
    var options: List<Option>,
    var action: Action = Action.NONE,
    var costPerVote: Int = 0,
    var userVoteLimit: Int? = null
)
