// Part of the stand-in for the live module's backend (see LiveStubServer): the broadcasts, in memory,
// and the Parse cloud functions the module's video repository calls on them (POST
// /parse/functions/<name>, parameters as JSON, answer {"result": ...} or {"code", "error"}), each
// answer computed from that state. Broadcasts go out as Parse objects (SNSVideo with its
// SNSUserDetails and SNSSocialNetwork).
package stubs.live

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LiveBroadcasts(
    private val signedInUser: String,
    private val firstNameOf: (String) -> String?,
    private val isFollowing: (String) -> Boolean,
    /** whether a broadcaster passes a feed's filters (LiveFeedFilters). */
    private val admits: (userId: String, filters: Map<*, *>?) -> Boolean = { _, _ -> true },
) {
    private class Broadcast(val id: String, val userId: String, var description: String, val createdAt: Date) {
        var active = true
        var viewers = 0
        var endedReason: String? = null
        // the diamonds gifts on it gave the broadcaster
        var diamonds = 0L
        var endedAt: Date? = null
    }

    /** a member's VIP tier (LiveVip), told on their details as their top-gifter badge; 0 for none. */
    var vipTierOf: (String) -> Int = { 0 }

    /** A member's broadcast as their history reads it: its end is null while it is live. */
    class Record(val id: String, val description: String, val startedAt: Date, val endedAt: Date?, val viewers: Int)

    /** The member's broadcasts, newest first. */
    fun broadcastsOf(userId: String): List<Record> = synchronized(broadcasts) {
        broadcasts.values.filter { it.userId == userId }.sortedByDescending { it.createdAt }
            .map { Record(it.id, it.description, it.createdAt, it.endedAt, it.viewers) }
    }

    private val broadcasts = linkedMapOf<String, Broadcast>()
    /** The broadcasts the signed-in user watches. */
    private val watching = mutableSetOf<String>()
    private var lastId = 0

    /** A member goes live (as their app's createBroadcast does); answers the broadcast's id. */
    fun start(userId: String, description: String = "", viewers: Int = 0): String = synchronized(broadcasts) {
        val id = "video${++lastId}"
        broadcasts[id] = Broadcast(id, userId, description, Date(System.currentTimeMillis() + lastId)).also { it.viewers = viewers }
        id
    }

    /** The member ends their broadcast. */
    fun end(broadcastId: String) = synchronized(broadcasts) {
        broadcasts[broadcastId]?.takeIf { it.active }?.let { it.active = false; it.endedReason = "ended"; it.endedAt = Date() }
    }

    /** a gift sent on the broadcast gives its broadcaster diamonds (its price). */
    fun giftReceived(broadcastId: String, diamonds: Long) = synchronized(broadcasts) {
        broadcasts[broadcastId]?.let { it.diamonds += diamonds }
    }

    /** members join a live broadcast from their own apps. */
    fun joined(broadcastId: String, viewers: Int = 1) = synchronized(broadcasts) {
        broadcasts[broadcastId]?.takeIf { it.active }?.let { it.viewers += viewers }
    }

    fun isActive(broadcastId: String) = synchronized(broadcasts) { broadcasts[broadcastId]?.active == true }

    /** Runs a cloud function; answers the HTTP status and body. */
    fun call(function: String, params: Map<*, *>): Pair<Int, Any?> = synchronized(broadcasts) {
        fun broadcast() = broadcasts[params["broadcastId"]?.toString()]
        fun notFound() = 400 to mapOf("code" to 101, "error" to "Object not found.")
        when (function) {
            "sns-video:getBroadcasts" -> 200 to mapOf("result" to feed(params))
            "sns-video:getDiscoverCategories" -> 200 to mapOf("result" to discoverCategories(params))
            "sns-video:createBroadcast" -> {
                val id = start(signedInUser, params["streamDescription"]?.toString().orEmpty())
                200 to mapOf("result" to encode(broadcasts.getValue(id)))
            }
            "sns-video:getBroadcast" -> broadcast()?.let { 200 to mapOf("result" to encode(it)) } ?: notFound()
            // only the broadcaster ends a broadcast; ending it again changes nothing
            "sns-video:endBroadcast" -> {
                val broadcast = broadcast() ?: return@synchronized notFound()
                if (broadcast.userId != signedInUser) 400 to mapOf("code" to 141, "error" to "{\"message\":\"Not your broadcast\"}")
                else {
                    val wasActive = broadcast.active
                    end(broadcast.id)
                    200 to mapOf("result" to wasActive)
                }
            }
            // a token for the broadcast's channel: to watch a live broadcast, or to stream one's own
            "sns-video:getViewerToken", "sns-video:getBroadcasterToken" -> {
                val broadcast = broadcast()?.takeIf { it.active } ?: return@synchronized notFound()
                if (function.endsWith("BroadcasterToken") && broadcast.userId != signedInUser) 400 to mapOf("code" to 141, "error" to "{\"message\":\"Not your broadcast\"}")
                else 200 to mapOf("result" to mapOf("token" to "${function.substringAfter("get").substringBefore("Token").lowercase()}:${broadcast.id}:$signedInUser",
                    "expiration" to System.currentTimeMillis() + 3_600_000L))
            }
            // the signed-in user watches a live broadcast (its viewer record, the broadcast counting them) and leaves it
            "sns-video:viewBroadcast" -> {
                val broadcast = broadcast()?.takeIf { it.active } ?: return@synchronized notFound()
                if (watching.add(broadcast.id)) broadcast.viewers++
                200 to mapOf("result" to parseObject("SNSVideoViewer", "viewer-${broadcast.id}-$signedInUser", Date(),
                    "userDetails" to userDetails(signedInUser), "broadcast" to encode(broadcast), "isFollowed" to false))
            }
            "sns-video:endViewingBroadcast" -> {
                val broadcast = broadcast() ?: return@synchronized notFound()
                if (watching.remove(broadcast.id)) broadcast.viewers--
                200 to mapOf("result" to true)
            }
            else -> 400 to mapOf("code" to 141, "error" to "Invalid function: \"$function\"")
        }
    }

    /**
     * A page of live broadcasts: "trending" by viewers, "following" of members the signed-in user
     * follows, the others newest first (the "discover" feed ordered as its source's); only broadcasters passing
     * the filters. The score is the offset of the next page; none after the last.
     */
    private fun feed(params: Map<*, *>): Map<String, Any?> {
        val live = broadcasts.values.filter { it.active && admits(it.userId, params["filters"] as Map<*, *>?) }
        val ordered = when (params["feed"].takeIf { it != "discover" } ?: params["source"]) {
            "trending" -> live.sortedWith(compareByDescending<Broadcast> { it.viewers }.thenByDescending { it.createdAt })
            "following" -> live.filter { isFollowing(it.userId) }.sortedByDescending { it.createdAt }
            else -> live.sortedByDescending { it.createdAt }
        }
        val offset = params["score"]?.toString()?.toIntOrNull() ?: 0
        val pageSize = (params["pageSize"] as Number?)?.toInt() ?: 20
        val page = ordered.drop(offset).take(pageSize)
        return mapOf(
            "objects" to page.map(::encode),
            "metaData" to page.map { mapOf("snsVideoId" to it.id, "isFollowing" to isFollowing(it.userId), "source" to params["feed"]) },
            "score" to if (offset + pageSize < ordered.size) (offset + pageSize).toString() else null,
        )
    }

    /**
     * a page of the members a streamer search found ("users", their SNSUserDetails) with the live
     * broadcasts of those who are live and each member's metadata in the members' order (the broadcast's id for one
     * who is live); the score is the offset of the next page, none after the last (as the feeds').
     */
    fun search(userIds: List<String>, params: Map<*, *>): Map<String, Any?> = synchronized(broadcasts) {
        val offset = params["score"]?.toString()?.toIntOrNull() ?: 0
        val pageSize = (params["pageSize"] as Number?)?.toInt() ?: 20
        val page = userIds.drop(offset).take(pageSize)
        val live = page.map { userId -> broadcasts.values.lastOrNull { it.active && it.userId == userId } }
        mapOf(
            "users" to page.map { userDetails(it) },
            "objects" to live.filterNotNull().map(::encode),
            "metaData" to page.mapIndexed { i, userId -> mapOf("snsVideoId" to live[i]?.id, "isFollowing" to isFollowing(userId), "source" to "search") },
            "score" to if (offset + pageSize < userIds.size) (offset + pageSize).toString() else null,
        )
    }

    /** The broadcast as a Parse object, with its broadcaster; null for an unknown one. */
    fun encoded(broadcastId: String): Map<String, Any?>? = synchronized(broadcasts) { broadcasts[broadcastId]?.let(::encode) }

    fun broadcasterOf(broadcastId: String): String? = synchronized(broadcasts) { broadcasts[broadcastId]?.userId }

    private fun encode(broadcast: Broadcast): Map<String, Any?> {
        val network = broadcast.userId.substringBefore(':')
        return parseObject("SNSVideo", broadcast.id, broadcast.createdAt,
            "isActive" to broadcast.active,
            "totalViewers" to broadcast.viewers,
            "totalDiamonds" to broadcast.diamonds,
            "streamDescription" to broadcast.description,
            "endedReason" to broadcast.endedReason,
            "socialNetwork" to parseObject("SNSSocialNetwork", network, broadcast.createdAt, "socialNetworkName" to network),
            "userDetails" to userDetails(broadcast.userId, broadcast.createdAt),
        ) + listOfNotNull(broadcast.endedAt?.let { "updatedAt" to iso(it) })
    }

    /** A member's SNSUserDetails object. */
    fun userDetails(userId: String, createdAt: Date = Date(0)): Map<String, Any?> {
        val network = userId.substringBefore(':')
        return parseObject("SNSUserDetails", "details-$userId", createdAt,
            "networkUserId" to userId.substringAfterLast(':'),
            "firstName" to firstNameOf(userId),
            "socialNetwork" to parseObject("SNSSocialNetwork", network, createdAt, "socialNetworkName" to network),
            "badge" to vipTierOf(userId).takeIf { it > 0 }?.let { mapOf("type" to "topGifter", "tier" to it) })
    }

    fun parseObject(className: String, objectId: String, createdAt: Date, vararg fields: Pair<String, Any?>): Map<String, Any?> {
        val iso = iso(createdAt)
        return linkedMapOf<String, Any?>("__type" to "Object", "className" to className, "objectId" to objectId,
            "createdAt" to iso, "updatedAt" to iso) + fields
    }

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
