/*
 * Serializable contest result data carried in the dialog's arguments; banner is optional.
 */
package io.wondrous.sns.broadcast.contest.results

import java.io.Serializable

data class ContestResultsArgs(
    val contestId: String,
    val position: Int,
    val diamondAmountReward: Int,
    val banner: String? = null,
    val siteUrl: String,
) : Serializable
