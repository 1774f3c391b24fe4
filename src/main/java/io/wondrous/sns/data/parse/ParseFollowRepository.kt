/*
 * Turns FollowRepository calls into FollowApi requests, maps the answers to follow models and
 * passes every error through convertErrors. The following and followers lists share users().
 * users() names the list for the API and reads "objects" and "score" from the answer.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.reactivex.Single
import io.wondrous.sns.api.parse.FollowApi
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.SnsFollowCounts
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import javax.inject.Inject
import javax.inject.Singleton

/** Follows over the module's Parse backend (no file held this class; written from FollowRepository and its callers). */
@Singleton
internal class ParseFollowRepository @Inject constructor(
    private val api: FollowApi,
    private val converter: ParseConverter,
) : FollowRepository {

    /**
     * The follow's id comes from the returned ParseObject's objectId, and its type from its "type"
     * string.
     */
    override fun followUser(followeeId: String, followSource: String?, sourceItemId: String?): Single<SnsFollow> =
        api.followUser(followeeId, followSource, sourceItemId).map { SnsFollow(it.objectId, it.getString("type")) }.convertErrors(converter)

    override fun unfollowUser(followeeId: String): Single<Boolean> = api.unfollowUser(followeeId).convertErrors(converter)

    override fun getFollowingBroadcasters(score: String, pageSize: Int) = users("following", score, pageSize)

    override fun getBroadcastFollowers(score: String, pageSize: Int) = users("followers", score, pageSize)

    override fun isFollowing(followeeId: String): Single<Boolean> = api.isFollowing(followeeId).convertErrors(converter)

    /**
     * A count missing from the answer becomes -1 rather than 0. For example, {followers: 5} gives
     * 5 followers and -1 following.
     */
    override fun getFollowCounts(): Single<SnsFollowCounts> = api.getFollowCounts()
        .map { SnsFollowCounts((it["followers"] as Number?)?.toInt() ?: -1, (it["following"] as Number?)?.toInt() ?: -1) }
        .convertErrors(converter)

    override fun sendFollowersBlast(message: String): Single<Boolean> = api.sendFollowersBlast(message).convertErrors(converter)

    /**
     * canSend is true only for a Boolean true in the answer. A missing expiration becomes 0
     * seconds.
     */
    override fun canSendFollowersBlast(): Single<SnsFollowerBlast> = api.canSendFollowersBlast()
        .map { SnsFollowerBlast(it["canSend"] == true, (it["expirationInSeconds"] as Number?)?.toInt() ?: 0) }
        .convertErrors(converter)

    /**
     * The explicit nullable type argument makes the Single's type
     * Single<ParseCollection<SnsUserDetails>?>, though the mapper itself never yields null.
     * Entries that are not ParseObjects are skipped, and the score is passed back as the cursor.
     */
    private fun users(list: String, score: String, pageSize: Int): Single<ParseCollection<SnsUserDetails>?> =
        api.getUsers(list, score, pageSize)
            .map<ParseCollection<SnsUserDetails>?> { answer ->
                ParseCollection((answer["objects"] as List<*>?).orEmpty().filterIsInstance<ParseObject>()
                    .map(converter::convertUserDetails).toMutableList(), answer["score"]?.toString())
            }
            .convertErrors(converter)
}
