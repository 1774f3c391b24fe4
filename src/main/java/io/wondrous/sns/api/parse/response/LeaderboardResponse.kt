package io.wondrous.sns.api.parse.response

import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * One page of the leaderboards' cloud function answer (see LeaderboardApi): its "leaders" as user
 * positions, the board's "totalCount" and the signed-in user's own position ("selfUser"), null when
 * the answer holds no leader entry for it.
 */
class LeaderboardResponse(private val map: Map<String, Any>) {

    fun leaders(): List<SnsLeaderboardsUserDetails> =
        (map["leaders"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.let(::toUserDetails) }

    fun totalCount(): Int = (map["totalCount"] as? Number)?.toInt() ?: 0

    fun selfUser(): SnsLeaderboardsUserDetails? = (map["selfUser"] as? Map<*, *>)?.let(::toUserDetails)

    // Entries whose user details were not converted are skipped
    private fun toUserDetails(leader: Map<*, *>): SnsLeaderboardsUserDetails? {
        val userDetails = leader["userDetails"] as? SnsUserDetails ?: return null
        return SnsLeaderboardsUserDetails(
            (leader["value"] as? Number)?.toLong() ?: 0L,
            (leader["rank"] as? Number)?.toInt() ?: -1,
            leader["isFollowed"] as? Boolean ?: false,
            userDetails
        )
    }
}
