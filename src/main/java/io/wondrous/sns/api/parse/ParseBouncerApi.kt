/*
 * Wraps the server's "sns-bouncer" cloud functions that list, check, add and remove bouncers and
 * remove users from a broadcast. Each method builds a ParseRequest for one function name, adds its
 * parameters and hands it to the injected ParseClient through single. The declared return type of
 * each method sets what single is asked to produce: a raw map, a Boolean or a ParseObject. Every
 * request carries the shared type constant. A nullable score falls back to "0", while nullable
 * broadcast ids and the search query go through optionalParam instead.
 */
package io.wondrous.sns.api.parse

import com.parse.ParseObject
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single

@Singleton
class ParseBouncerApi @Inject constructor(
        private val parseClient: ParseClient
) {

    companion object {
        /**
         * Sent as the "type" parameter by every method in this class.
         */
        private const val TYPE_SNS_VIDEO = "SNSVideo"
    }

    /**
     * A null score is sent as the string "0". The page size is passed through unchanged, and the
     * response comes back as an untyped map.
     */
    fun getBouncers(userId: String, score: String?, pageSize: Int): Single<Map<String, Any>> =
            ParseRequest.function("sns-bouncer:bouncers")
                    .param("userId", userId)
                    .param("type", TYPE_SNS_VIDEO)
                    .param("score", score ?: "0")
                    .param("pageSize", pageSize)
                    .single(parseClient)

    /**
     * Asks whether bouncerId is a bouncer for broadcasterId. Both ids are required and no
     * broadcast id is sent.
     */
    fun isBouncer(bouncerId: String, broadcasterId: String): Single<Boolean> =
            ParseRequest.function("sns-bouncer:isBouncer")
                    .param("bouncerId", bouncerId)
                    .param("broadcasterId", broadcasterId)
                    .param("type", TYPE_SNS_VIDEO)
                    .single(parseClient)

    /**
     * Takes the same paging parameters as getBouncers plus a search query. The query is not
     * defaulted like score but goes through optionalParam.
     */
    fun getBouncersWithUserDetails(
            userId: String,
            score: String?,
            query: String?,
            pageSize: Int
    ): Single<Map<String, Any>> =
            ParseRequest.function("sns-bouncer:getBouncersWithUserDetails")
                    .param("userId", userId)
                    .param("type", TYPE_SNS_VIDEO)
                    .param("score", score ?: "0")
                    .param("pageSize", pageSize)
                    .optionalParam("query", query)
                    .single(parseClient)

    /**
     * The broadcast id is sent under the key "sourceItemId", not "broadcastId" as in kickUser and
     * removeUserFromBroadcast.
     */
    fun removeBouncer(bouncerId: String, broadcastId: String?): Single<Boolean> =
            ParseRequest.function("sns-bouncer:removeBouncer")
                    .param("bouncerId", bouncerId)
                    .param("type", TYPE_SNS_VIDEO)
                    .optionalParam("sourceItemId", broadcastId)
                    .single(parseClient)

    /**
     * Sends the whole id list as one parameter, so several bouncers are removed in a single call
     * with one Boolean result.
     */
    fun removeBouncerMulti(bouncerIds: List<String>, broadcastId: String?): Single<Boolean> =
            ParseRequest.function("sns-bouncer:removeBouncerMulti")
                    .param("bouncerIds", bouncerIds)
                    .param("type", TYPE_SNS_VIDEO)
                    .optionalParam("sourceItemId", broadcastId)
                    .single(parseClient)

    /**
     * The kicked user's id is sent under the key "userId". All three ids are non-null, unlike the
     * optional broadcast id of the add and remove calls.
     */
    fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String): Single<Boolean> =
            ParseRequest.function("sns-bouncer:kick")
                    .param("userId", kickedUserId)
                    .param("broadcasterId", broadcasterId)
                    .param("broadcastId", broadcastId)
                    .param("type", TYPE_SNS_VIDEO)
                    .single(parseClient)

    /**
     * The server result is read as the SNSBouncer object, not a Boolean as in removeBouncer.
     */
    fun addBouncer(bouncerId: String, broadcastId: String?): Single<ParseObject> =
            ParseRequest.function("sns-bouncer:addBouncer")
                    .param("bouncerId", bouncerId)
                    .param("type", TYPE_SNS_VIDEO)
                    .optionalParam("sourceItemId", broadcastId)
                    .single(parseClient)

    /**
     * Unlike kickUser, this call sends no broadcaster id, only the user and broadcast ids, and
     * both are required.
     */
    fun removeUserFromBroadcast(userId: String, broadcastId: String): Single<Boolean> =
            ParseRequest.function("sns-bouncer:removeUserFromBroadcast")
                    .param("userId", userId)
                    .param("broadcastId", broadcastId)
                    .param("type", TYPE_SNS_VIDEO)
                    .single(parseClient)
}
