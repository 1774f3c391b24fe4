/*
 * Wraps each broadcast cloud function in a ParseRequest sent through the shared ParseClient,
 * returning a Single whose call runs only on subscription. Each call keyed by a broadcast id goes
 * through broadcastCall, which always sends broadcastId and adds each other argument only when it
 * is not null. Feed pages share getBroadcasts the same way through its extras map. Tokens are
 * wrapped with their broadcast id into ParseDataSnsToken.
 */
package io.wondrous.sns.api.parse

import io.reactivex.Single
import io.wondrous.sns.api.parse.model.ParseDataSnsToken
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The broadcasts' cloud functions ("sns-video:*"). Lists answer a map: "objects" (SNSVideo objects),
 * "metaData" (per video id) and "score" (the next page, "0" at the end); search filters go out as
 * "filters".
 */
@Singleton
class VideoApi @Inject constructor(
    private val parseClient: ParseClient,
) {

    /**
     * One page of a feed ("trending", "fresh", "forYou", "nearby", "following", "favorites",
     * "marquee" ...); a null score asks for the first page. [extras] carries what a feed adds
     * (location, experiments, source, query).
     */
    fun getBroadcasts(
        feed: String,
        score: String?,
        pageSize: Int,
        filters: Map<String?, Any?>?,
        extras: Map<String, Any?> = emptyMap(),
    ): Single<Map<String, Any>> {
        // A null score becomes "0", the first page; filters is left out when null, so the server
        // sees no "filters" key at all.
        val request = ParseRequest.function("sns-video:getBroadcasts")
            .param("feed", feed)
            .param("score", score ?: "0")
            .param("pageSize", pageSize)
            .optionalParam("filters", filters)
        // Extras go through optionalParam, so null entries are omitted; because params is keyed by
        // name, an extra named like a fixed key (say "feed") replaces the value set above.
        extras.forEach { (key, value) -> request.optionalParam(key, value) }
        // Building is eager, but the cloud call itself waits for a subscriber.
        return request.single(parseClient)
    }

    /**
     * The discover feed is getBroadcasts with feed "discover" and source sent as an extra; its
     * score is not nullable, so it goes out as given.
     */
    fun getDiscoverBroadcasts(score: String, pageSize: Int, source: String, filters: Map<String?, Any?>?): Single<Map<String, Any>> =
        getBroadcasts("discover", score, pageSize, filters, mapOf("source" to source))

    /** Answers "items" (the cards, each with its own "result" page) and "nextCursor". */
    fun getDiscoverCategories(tabs: List<String>, cursor: String, filters: Map<String?, Any?>?): Single<Map<String, Any>> =
        ParseRequest.function("sns-video:getDiscoverCategories")
            .param("tabs", tabs)
            .param("cursor", cursor)
            .optionalParam("filters", filters)
            .single(parseClient)

    /**
     * The argument goes out under the key "since".
     */
    fun getFollowingBroadcastsCount(sinceTimeInSec: Long): Single<Int> =
        ParseRequest.function("sns-video:getFollowingBroadcastsCount")
            .param("since", sinceTimeInSec)
            .single(parseClient)

    fun getBroadcastsByUser(userId: String, limit: Int, activeOnly: Boolean): Single<List<Any>> =
        ParseRequest.function("sns-video:getBroadcastsByUser")
            .param("userId", userId)
            .param("limit", limit)
            .param("activeOnly", activeOnly)
            .single(parseClient)

    fun getBroadcast(broadcastId: String): Single<Any> = broadcastCall("sns-video:getBroadcast", broadcastId)

    fun createBroadcast(streamDescription: String): Single<Any> =
        ParseRequest.function("sns-video:createBroadcast")
            .param("streamDescription", streamDescription)
            .single(parseClient)

    fun endBroadcast(broadcastId: String): Single<Boolean> = broadcastCall("sns-video:endBroadcast", broadcastId)

    fun deactivateBroadcast(broadcastId: String): Single<Boolean> = broadcastCall("sns-video:deactivateBroadcast", broadcastId)

    /**
     * isHidden is a non-null Boolean, so it is sent even when false; only null values are dropped.
     */
    fun toggleBroadcastHidden(broadcastId: String, isHidden: Boolean): Single<Boolean> =
        broadcastCall("sns-video:toggleBroadcastHidden", broadcastId, "isHidden" to isHidden)

    /**
     * incrementSeconds goes out as "increment"; zero is still sent.
     */
    fun sendHeartbeat(broadcastId: String, incrementSeconds: Int): Single<Boolean> =
        broadcastCall("sns-video:heartbeat", broadcastId, "increment" to incrementSeconds)

    fun sendGuestHeartbeat(broadcastId: String, viewerId: String, guestBroadcastId: String, incrementSeconds: Int): Single<Boolean> =
        broadcastCall("sns-video:guestHeartbeat", broadcastId,
            "viewerId" to viewerId, "guestBroadcastId" to guestBroadcastId, "increment" to incrementSeconds)

    /** Answers "viewers" (SNSVideoViewer objects), "toppedUp" (on the first page) and "score". */
    fun getViewers(broadcastId: String, sort: String, score: String, pageSize: Int, viewerIds: List<String>?): Single<Map<String, Any>> =
        broadcastCall("sns-video:getViewers", broadcastId,
            "sort" to sort, "score" to score, "pageSize" to pageSize, "viewerIds" to viewerIds)

    /** Answers "topFans": maps of userId, hasReceivedDiamonds, score and userDetails. */
    fun getTopFans(broadcastId: String, score: String, pageSize: Int): Single<Map<String, Any>> =
        broadcastCall("sns-video:getTopFans", broadcastId, "score" to score, "pageSize" to pageSize)

    /**
     * When source is null the "source" key is left out rather than sent as null.
     */
    fun viewBroadcast(broadcastId: String, source: String?): Single<Any> =
        broadcastCall("sns-video:viewBroadcast", broadcastId, "source" to source)

    fun endViewingBroadcast(broadcastId: String): Single<Boolean> = broadcastCall("sns-video:endViewingBroadcast", broadcastId)

    fun removeUserFromBroadcast(broadcastId: String, userId: String, reason: String): Single<Boolean> =
        broadcastCall("sns-video:removeUserFromBroadcast", broadcastId, "userId" to userId, "reason" to reason)

    fun sendMessageToFans(broadcastId: String, fanIds: List<String>, message: String): Single<Boolean> =
        broadcastCall("sns-video:sendMessageToFans", broadcastId, "fanIds" to fanIds, "message" to message)

    /**
     * params is spread after userId, so a "userId" or "broadcastId" key inside it replaces the
     * fixed value, and its null entries are dropped.
     */
    fun report(broadcastId: String, userId: String, params: Map<String, Any?>): Single<Boolean> =
        broadcastCall("sns-video:report", broadcastId, "userId" to userId, *params.toList().toTypedArray())

    fun likeBroadcast(broadcastId: String, viewerId: String, numLikes: Int): Single<Boolean> =
        broadcastCall("sns-video:like", broadcastId, "viewerId" to viewerId, "numLikes" to numLikes)

    fun updateStreamDescription(broadcastId: String, streamDescription: String): Single<Boolean> =
        broadcastCall("sns-video:updateStreamDescription", broadcastId, "streamDescription" to streamDescription)

    /** Answers "canStreamTimestamp" (seconds), "guidelinesUrl" and "termsOfServiceUrl", each may be absent. */
    fun getUserBroadcastPermissions(): Single<Map<String, Any>> =
        ParseRequest.function("sns-video:getUserBroadcastPermissions").single(parseClient)

    /** A token to watch (or to stream) the broadcast's channel: answers "token" and "expiration" (epoch millis). */
    fun getViewerToken(broadcastId: String): Single<ParseDataSnsToken> =
        broadcastCall<Map<String, Any>>("sns-video:getViewerToken", broadcastId).map { ParseDataSnsToken(broadcastId, it) }

    /**
     * The streaming counterpart of getViewerToken; the answer map and broadcast id are wrapped the
     * same way.
     */
    fun getBroadcasterToken(broadcastId: String): Single<ParseDataSnsToken> =
        broadcastCall<Map<String, Any>>("sns-video:getBroadcasterToken", broadcastId).map { ParseDataSnsToken(broadcastId, it) }

    /**
     * broadcastId is set with param, the pairs with optionalParam in order; a later pair with the
     * same key wins. For example getViewers with viewerIds null sends broadcastId, sort, score and
     * pageSize only.
     */
    private fun <T : Any> broadcastCall(function: String, broadcastId: String, vararg params: Pair<String, Any?>): Single<T> {
        val request = ParseRequest.function(function).param("broadcastId", broadcastId)
        params.forEach { (key, value) -> request.optionalParam(key, value) }
        return request.single(parseClient)
    }
}
