/*
 * Data class describing one contestant: identity, photo, remaining time, nullable match flag, love
 * meter and voting numbers, plus badge strings.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.ProfilePhoto

data class SnsNextDateContestantData(
    val userNetworkId: String,
    val streamClientId: Int,
    val timeLeftSeconds: Long,
    val firstName: String?,
    val fullName: String?,
    val image: ProfilePhoto,
    val dateMatch: Boolean?,
    val loveMeterRating: Float,
    val availableVotes: Int,
    val oneVoteInPercents: Float,
    val gameBadges: List<String>
)
