package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.SnsFollowCounts
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import nj.h_2

interface FollowRepository {
    @CheckResult
    fun followUser(
        followeeId: String,
        followSource: String?,
        sourceItemId: String?
    ): h_2<SnsFollow>

    @CheckResult
    fun unfollowUser(followeeId: String): h_2<Boolean>

    @CheckResult
    fun getFollowingBroadcasters(
        score: String,
        pageSize: Int
    ): h_2<ParseCollection<SnsUserDetails>?>


    @CheckResult
    fun getBroadcastFollowers(
        score: String,
        pageSize: Int
    ): h_2<ParseCollection<SnsUserDetails>?>

    @CheckResult
    fun isFollowing(followeeId: String): h_2<Boolean>

    @CheckResult
    fun getFollowCounts(): h_2<SnsFollowCounts>

    @CheckResult
    fun sendFollowersBlast(message: String): h_2<Boolean>

    @CheckResult
    fun canSendFollowersBlast(): h_2<SnsFollowerBlast>
}
