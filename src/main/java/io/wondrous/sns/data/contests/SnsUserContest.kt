/*
 * Ties a user to a contest; position and diamonds-to-next-position are nullable.
 */
package io.wondrous.sns.data.contests

data class SnsUserContest(
        val userId: String,
        val position: Int?,
        val diamondsToNextPosition: Long?,
        val contest: SnsContest
)
