/*
 * Declares the follow relationship between users: follow, unfollow and follow checks, paged lists
 * of followed broadcasters and followers, counts, and the followers blast message. Every method is
 * @CheckResult and returns a Single.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.SnsFollowCounts
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import io.reactivex.Single

interface FollowRepository {
    /**
     * followSource and sourceItemId are nullable, so a follow can be recorded without naming a
     * source.
     */
    @CheckResult
    fun followUser(
        followeeId: String,
        followSource: String?,
        sourceItemId: String?
    ): Single<SnsFollow>

    @CheckResult
    fun unfollowUser(followeeId: String): Single<Boolean>

    /**
     * Both list methods page by a non-null score string and a pageSize, and they may emit a null
     * collection.
     */
    @CheckResult
    fun getFollowingBroadcasters(
        score: String,
        pageSize: Int
    ): Single<ParseCollection<SnsUserDetails>?>


    @CheckResult
    fun getBroadcastFollowers(
        score: String,
        pageSize: Int
    ): Single<ParseCollection<SnsUserDetails>?>

    @CheckResult
    fun isFollowing(followeeId: String): Single<Boolean>

    @CheckResult
    fun getFollowCounts(): Single<SnsFollowCounts>

    @CheckResult
    fun sendFollowersBlast(message: String): Single<Boolean>

    /**
     * Returns an SnsFollowerBlast object rather than a Boolean, so callers read its fields to
     * decide.
     */
    @CheckResult
    fun canSendFollowersBlast(): Single<SnsFollowerBlast>
}
