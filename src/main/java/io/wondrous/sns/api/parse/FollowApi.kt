package io.wondrous.sns.api.parse

import com.parse.ParseObject
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The follows' cloud functions ("sns-follow:*"): a follow answers the SNSFollow object, lists answer
 * "objects" (SNSUserDetails) and "score" (the next page, "0" at the end).
 */
@Singleton
class FollowApi @Inject constructor(private val parseClient: ParseClient) {

    fun followUser(followeeId: String, source: String?, sourceItemId: String?): Single<ParseObject> =
        ParseRequest.function("sns-follow:follow")
            .param("followeeId", followeeId)
            .optionalParam("source", source)
            .optionalParam("sourceItemId", sourceItemId)
            .single(parseClient)

    fun unfollowUser(followeeId: String): Single<Boolean> =
        ParseRequest.function("sns-follow:unfollow").param("followeeId", followeeId).single(parseClient)

    fun isFollowing(followeeId: String): Single<Boolean> =
        ParseRequest.function("sns-follow:isFollowing").param("followeeId", followeeId).single(parseClient)

    /** [list] is "following" (whom the user follows) or "followers" (who follows the user). */
    fun getUsers(list: String, score: String, pageSize: Int): Single<Map<String, Any?>> =
        ParseRequest.function("sns-follow:getUsers")
            .param("list", list)
            .param("score", score)
            .param("pageSize", pageSize)
            .single(parseClient)

    /** Answers "followers" and "following". */
    fun getFollowCounts(): Single<Map<String, Any?>> = ParseRequest.function("sns-follow:getCounts").single(parseClient)

    fun sendFollowersBlast(message: String): Single<Boolean> =
        ParseRequest.function("sns-follow:sendFollowersBlast").param("message", message).single(parseClient)

    /** Answers "canSend" and "expirationInSeconds" (until the next blast may go out). */
    fun canSendFollowersBlast(): Single<Map<String, Any?>> =
        ParseRequest.function("sns-follow:canSendFollowersBlast").single(parseClient)
}
