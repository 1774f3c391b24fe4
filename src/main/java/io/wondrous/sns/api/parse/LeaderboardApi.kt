package io.wondrous.sns.api.parse

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The leaderboards' cloud function: a board of [type] ("popular", "diamonds") over [period] ("now",
 * "today", "week", "total") from [offset]; answers "leaders" (each "rank", "value", "isFollowed" and
 * "userDetails", an SNSUserDetails object), "totalCount" and "selfUser" (the signed-in user's rank, -1 when off the board).
 */
@Singleton
class LeaderboardApi @Inject constructor(private val parseClient: ParseClient) {

    fun getLeaderboard(type: String, period: String, offset: Int): Single<Map<String, Any?>> =
        ParseRequest.function("sns-leaderboard:getLeaderboard")
            .param("type", type)
            .param("period", period)
            .param("offset", offset)
            .single(parseClient)
}
