// Part of the stand-in for the live module's backend (see LiveStubServer): the Parse cloud functions
// of the module's follow, bouncer, guest, profile, leaderboard, broadcast-state and chat repositories, each
// answer computed from in-memory state (members, follows, bouncers, guests, gifts received, chats); the
// broadcasts' own functions ("sns-video:*") go to LiveBroadcasts. Users are named by their live id
// ("meetme:user:2"); the signed-in user is the one asking.
package stubs.live

import java.util.Date

class LiveParseFunctions(
    private val signedInUser: String,
    private val broadcasts: LiveBroadcasts,
    private val members: () -> Map<String, String>,
    private val follow: (String, Boolean) -> Boolean,
    private val following: () -> List<String>,
    private val diamondsOf: (String) -> Long,
) {
    private class Guest(val id: String, val broadcastId: String, val userId: String, val streamClientId: String, val createdAt: Date) {
        var status = "pending"
        var muted = false
    }

    /** Who follows whom (follower to followees), beside the signed-in user's own follows. */
    private val followsOfOthers = mutableMapOf<String, MutableSet<String>>()
    private var lastBlast: Long? = null
    /** Bouncers per broadcaster (bouncer to when added), guests by id, VIP badge settings, messages seen. */
    private val bouncers = mutableMapOf<String, LinkedHashMap<String, Date>>()
    private val guests = linkedMapOf<String, Guest>()
    private var badge = mapOf<String, Any?>("entranceNotificationEnabled" to false, "badgeEnabled" to false, "badgeTier" to 0)
    val acknowledgedMessages = mutableListOf<String>()

    /** A chat: private ones are made by createChat, a live broadcast's public one (named by its id) on first use. */
    private class Chat(val name: String, val isPrivate: Boolean, val createdAt: Date) {
        val participants = linkedMapOf<String, Date>() // user to when they joined
        val messages = mutableListOf<Triple<String, String, Date>>() // sender, text, sent
    }
    private val chats = linkedMapOf<String, Chat>()

    private fun chatOf(name: String?): Chat? = name?.let { chats[it] ?: if (broadcasts.isActive(it)) Chat(it, false, Date()).also { chat -> chats[it] = chat } else null }
    private fun encode(chat: Chat) = broadcasts.parseObject("SNSChat", "chat-${chat.name}", chat.createdAt, "name" to chat.name, "isPrivate" to chat.isPrivate)
    private fun participant(chat: Chat, userId: String): Map<String, Any?> {
        val broadcaster = broadcasts.broadcasterOf(chat.name)
        return broadcasts.parseObject("SNSChatParticipant", "participant-${chat.name}-$userId", chat.participants[userId] ?: Date(),
            "chat" to encode(chat), "chatName" to chat.name, "firstName" to members()[userId],
            "user" to mapOf("__type" to "Pointer", "className" to "_User", "objectId" to userId),
            "isBouncer" to (broadcaster != null && bouncers[broadcaster]?.containsKey(userId) == true))
    }

    /** The users removed from each broadcast (by its broadcaster or a bouncer), in the order removed. */
    private val kicked = mutableMapOf<String, MutableList<String>>()

    fun kickedFrom(broadcastId: String): List<String> = synchronized(this) { kicked[broadcastId].orEmpty().toList() }

    /** The bouncers [broadcaster] named, in the order added. */
    fun bouncersOf(broadcaster: String): List<String> = synchronized(this) { bouncers[broadcaster].orEmpty().keys.toList() }

    /** A chat participant read by its id (the SDK's fetch: GET classes/SNSChatParticipant/<id>). */
    fun fetch(className: String, objectId: String): Pair<Int, Any?> = synchronized(this) {
        chats.values.takeIf { className == "SNSChatParticipant" }.orEmpty().firstNotNullOfOrNull { chat ->
            chat.participants.keys.firstOrNull { "participant-${chat.name}-$it" == objectId }?.let { participant(chat, it) }
        }?.let { 200 to it } ?: (404 to mapOf("code" to 101, "error" to "Object not found."))
    }

    /**
     * A message from [sender] in the chat named [chatName] (a gift sent in a broadcast shows in its chat); none for an unknown chat.
     * the chat's live queries are told of it ([chatMessageCreated]).
     */
    fun addChatMessage(chatName: String, sender: String, text: String) = synchronized(this) {
        chatOf(chatName)?.let { chat ->
            chat.participants.putIfAbsent(sender, Date())
            chat.messages.add(Triple(sender, text, Date()))
            chatMessageCreated(message(chat, chat.messages.lastIndex))
        }
    }

    /** The messages of the chat named [chatName] (sender to text), in the order sent. */
    fun messagesIn(chatName: String): List<Pair<String, String>> = synchronized(this) { chats[chatName]?.messages.orEmpty().map { it.first to it.second } }

    /** tells the live queries of a chat message created (LiveStubServer hands it to its realtime socket's). */
    var chatMessageCreated: (Map<String, Any?>) -> Unit = {}

    private fun message(chat: Chat, index: Int) = chat.messages[index].let { (sender, text, sent) ->
        broadcasts.parseObject("SNSChatMessage", "message-${chat.name}-$index", sent, "chat" to encode(chat), "chatName" to chat.name,
            "participant" to participant(chat, sender), "text" to text, "senderNetworkUserId" to sender.substringAfterLast(':'))
    }

    /**
     * a gift [sender] sent to [recipient] in the chat named [chatName], as the chat's gift messages give it
     * (SNSGiftMessage: the product's id in its text); null for an unknown chat.
     */
    fun giftMessage(chatName: String, sender: String, productId: String, recipient: String): Map<String, Any?>? = synchronized(this) {
        chatOf(chatName)?.let { chat ->
            chat.participants.putIfAbsent(sender, Date())
            val sent = Date()
            broadcasts.parseObject("SNSGiftMessage", "gift-${chat.name}-${sent.time}", sent, "chat" to encode(chat), "chatName" to chat.name,
                "participant" to participant(chat, sender), "text" to productId, "destinationUserId" to recipient,
                "senderNetworkUserId" to sender.substringAfterLast(':'))
        }
    }

    /** [userId] (another member, on their own app) asks to join the live broadcast [broadcastId] as a guest, as sns-guest:request does. */
    fun requestGuest(userId: String, broadcastId: String, streamClientId: String) = synchronized(this) {
        val id = "guest${guests.size + 1}"
        guests[id] = Guest(id, broadcastId, userId, streamClientId, Date())
    }

    /** The guests of [broadcastId] and their states ("pending", "active", "ended"), by user. */
    fun guestsOf(broadcastId: String): Map<String, String> = synchronized(this) {
        guests.values.filter { it.broadcastId == broadcastId }.associate { it.userId to it.status }
    }

    /** [follower] follows [followee] (members other than the signed-in user follow through this). */
    fun addFollow(follower: String, followee: String) = synchronized(this) { followsOfOthers.getOrPut(follower) { mutableSetOf() }.add(followee) }

    private fun followersOf(userId: String) = followsOfOthers.filterValues { userId in it }.keys.toList() +
        listOfNotNull(signedInUser.takeIf { userId in following() })

    fun call(function: String, params: Map<*, *>): Pair<Int, Any?> = synchronized(this) {
        fun str(key: String) = params[key]?.toString()
        fun int(key: String, default: Int) = (params[key] as Number?)?.toInt() ?: str(key)?.toIntOrNull() ?: default
        fun ok(result: Any?) = 200 to mapOf("result" to result)
        fun error(code: Int, message: String) = 400 to mapOf("code" to code, "error" to "{\"message\":\"$message\"}")
        val notFound = 400 to mapOf("code" to 101, "error" to "Object not found.")
        fun <T> page(items: List<T>, encode: (T) -> Any?): Map<String, Any?> {
            val offset = str("score")?.toIntOrNull() ?: 0
            val size = int("pageSize", 20)
            return mapOf("objects" to items.drop(offset).take(size).map(encode),
                "score" to if (offset + size < items.size) (offset + size).toString() else "0")
        }
        fun guest(guest: Guest): Map<String, Any?> {
            val active = guests.values.filter { it.broadcastId == guest.broadcastId && it.status == "active" }
            val broadcast = broadcasts.encoded(guest.broadcastId)
            return broadcasts.parseObject("SNSVideoGuestBroadcast", guest.id, guest.createdAt,
                "broadcast" to broadcast,
                "videoViewer" to broadcasts.parseObject("SNSVideoViewer", "viewer-${guest.userId}", guest.createdAt,
                    "userDetails" to broadcasts.userDetails(guest.userId), "broadcast" to broadcast),
                "status" to guest.status, "streamClientId" to guest.streamClientId, "isMuted" to guest.muted,
                "position" to active.indexOf(guest) + 1, "total" to active.size, "isCurrentUser" to (guest.userId == signedInUser))
        }
        fun bouncer(broadcaster: String, id: String, added: Date) =
            broadcasts.parseObject("SNSBouncer", "bouncer-$broadcaster-$id", added, "userDetails" to broadcasts.userDetails(id))
        fun myBroadcast(): Boolean = broadcasts.broadcasterOf(str("broadcastId").orEmpty()) == signedInUser

        when (function) {
            // follows: the signed-in user follows members; a blast to one's followers goes out at most once an hour
            "sns-follow:follow" -> {
                val id = str("followeeId").orEmpty()
                if (id !in members()) return@synchronized notFound
                follow(id, true)
                ok(broadcasts.parseObject("SNSFollow", "follow-$id", Date(), "type" to str("source")))
            }
            "sns-follow:unfollow" -> ok(follow(str("followeeId").orEmpty(), false))
            "sns-follow:isFollowing" -> ok(str("followeeId") in following())
            "sns-follow:getUsers" -> ok(page(if (str("list") == "followers") followersOf(signedInUser) else following()) { broadcasts.userDetails(it) })
            "sns-follow:getCounts" -> ok(mapOf("followers" to followersOf(signedInUser).size, "following" to following().size))
            "sns-follow:sendFollowersBlast", "sns-follow:canSendFollowersBlast" -> {
                val wait = lastBlast?.let { ((it + 3_600_000L - System.currentTimeMillis()) / 1000).coerceAtLeast(0) } ?: 0
                when {
                    function.startsWith("sns-follow:can") -> ok(mapOf("canSend" to (wait == 0L), "expirationInSeconds" to wait))
                    wait > 0 -> error(141, "A blast was sent in the last hour")
                    str("message").isNullOrBlank() -> error(141, "Empty message")
                    else -> { lastBlast = System.currentTimeMillis(); ok(true) }
                }
            }
            // bouncers: the signed-in broadcaster names and removes them; lists filter by first name
            "sns-bouncer:addBouncer" -> {
                val id = str("bouncerId").orEmpty()
                if (id !in members()) return@synchronized notFound
                val added = bouncers.getOrPut(signedInUser) { linkedMapOf() }.getOrPut(id) { Date() }
                ok(bouncer(signedInUser, id, added))
            }
            "sns-bouncer:removeBouncer" -> ok(bouncers[signedInUser]?.remove(str("bouncerId")) != null)
            "sns-bouncer:removeBouncerMulti" -> ok((params["bouncerIds"] as List<*>?).orEmpty().count { bouncers[signedInUser]?.remove(it) != null } > 0)
            "sns-bouncer:isBouncer" -> ok(bouncers[str("broadcasterId")]?.containsKey(str("bouncerId")) == true)
            "sns-bouncer:bouncers", "sns-bouncer:getBouncersWithUserDetails" -> {
                val owner = str("userId").orEmpty()
                val query = str("query")?.lowercase()
                val names = members()
                ok(page(bouncers[owner].orEmpty().entries.filter { query == null || names[it.key].orEmpty().lowercase().startsWith(query) }) {
                    bouncer(owner, it.key, it.value)
                })
            }
            "sns-bouncer:kick", "sns-bouncer:removeUserFromBroadcast" ->
                if (!broadcasts.isActive(str("broadcastId").orEmpty())) notFound
                else ok((myBroadcast() || bouncers[broadcasts.broadcasterOf(str("broadcastId").orEmpty())]?.containsKey(signedInUser) == true)
                    .also { if (it) kicked.getOrPut(str("broadcastId").orEmpty()) { mutableListOf() }.add(str("userId").orEmpty()) })
            // guests: a viewer asks to join a live broadcast, its broadcaster accepts, mutes, replaces or ends them
            "sns-guest:request" -> {
                val broadcastId = str("broadcastId").orEmpty()
                if (!broadcasts.isActive(broadcastId)) return@synchronized notFound
                val id = "guest${guests.size + 1}"
                guests[id] = Guest(id, broadcastId, signedInUser, str("streamClientId").orEmpty(), Date())
                ok(guest(guests.getValue(id)))
            }
            "sns-guest:accept", "sns-guest:terminate" -> {
                val g = guests[str("guestBroadcastId")] ?: return@synchronized notFound
                if (broadcasts.broadcasterOf(g.broadcastId) != signedInUser && g.userId != signedInUser) return@synchronized error(141, "Not your broadcast")
                g.status = if (function.endsWith("accept")) "active" else "ended"
                ok(guest(g))
            }
            "sns-guest:replace" -> {
                if (!myBroadcast()) return@synchronized error(141, "Not your broadcast")
                val old = guests[str("currentGuestBroadcastId")]
                val new = guests[str("newGuestBroadcastId")] ?: return@synchronized notFound
                old?.status = "ended"
                new.status = "active"
                ok(true)
            }
            "sns-guest:getGuests" -> ok(guests.values.filter { it.broadcastId == str("broadcastId") && it.status != "ended" && (str("status") == null || it.status == str("status")) }.map(::guest))
            "sns-guest:removeAll" -> {
                if (!myBroadcast()) return@synchronized error(141, "Not your broadcast")
                guests.values.filter { it.broadcastId == str("broadcastId") && (str("status") == null || it.status == str("status")) }.forEach { it.status = "ended" }
                ok(true)
            }
            "sns-guest:updateMute" -> {
                if (!myBroadcast()) return@synchronized error(141, "Not your broadcast")
                (params["muted"] as Map<*, *>?).orEmpty().forEach { (id, muted) -> guests[id]?.muted = muted == true }
                ok(true)
            }
            // profiles as the live screens show them
            "sns-profile:getMiniProfile" -> {
                val id = str("userId") ?: members().keys.firstOrNull { it.substringAfterLast(':') == str("networkUserId") }
                if (id == null || id !in members()) return@synchronized notFound
                val broadcaster = str("broadcastId")?.let(broadcasts::broadcasterOf)
                ok(mapOf("userDetails" to broadcasts.userDetails(id), "isFollowing" to (id in following()), "isFriends" to false,
                    "hasConversation" to false, "isBouncer" to (broadcaster != null && bouncers[broadcaster]?.containsKey(id) == true),
                    "totalFollowers" to followersOf(id).size))
            }
            "sns-profile:getLiveAdminConfigs" -> ok(mapOf("canAdminBan" to false, "canAdminDelete" to false))
            "sns-profile:getLifetimeDiamonds" -> ok(diamondsOf(signedInUser))
            "sns-profile:getSocialNetworks" -> ok(listOf(signedInUser.substringBefore(':')).map {
                broadcasts.parseObject("SNSSocialNetwork", it, Date(0), "socialNetworkName" to it)
            })
            "sns-profile:getCurrentUser" -> ok(broadcasts.userDetails(signedInUser))
            "sns-profile:getWarnings" -> ok(mapOf("warnings" to emptyList<Any>()))
            "sns-profile:deleteUser" -> if (str("userId") == signedInUser) ok(true) else error(141, "Not your account")
            "sns-profile:getVipBadgeSettings" -> ok(badge)
            "sns-profile:updateVipBadgeSettings" -> {
                badge = badge + mapOf("entranceNotificationEnabled" to params["showOnLiveStream"], "badgeEnabled" to params["showOnProfile"])
                ok(badge)
            }
            "sns-profile:acknowledgeMessage" -> ok(acknowledgedMessages.add(str("messageId").orEmpty()))
            // the board of members by diamonds received ("diamonds") or by followers ("popular")
            "sns-leaderboard:getLeaderboard" -> {
                val board = members().keys.map { it to if (str("type") == "diamonds") diamondsOf(it) else followersOf(it).size.toLong() }
                    .sortedByDescending { it.second }
                val offset = int("offset", 0)
                ok(mapOf("leaders" to board.drop(offset).take(20).mapIndexed { i, (id, value) ->
                    mapOf("rank" to offset + i + 1, "value" to value, "isFollowed" to (id in following()), "userDetails" to broadcasts.userDetails(id))
                }, "totalCount" to board.size, "selfUser" to board.indexOfFirst { it.first == signedInUser }.let { if (it < 0) -1 else it + 1 }))
            }
            // a broadcast's state as its screens follow it: the broadcast (no viewer records, gifts or fans are kept)
            "sns-broadcast:getState" -> broadcasts.encoded(str("broadcastId").orEmpty())
                ?.let { ok(mapOf("video" to it, "viewer" to null, "freeGifts" to emptyList<Any>(), "topFans" to emptyList<Any>())) } ?: notFound
            // chats: the signed-in user makes private chats with members, sends texts (joining a public chat; told to the chat's live queries), reads messages and participants
            "sns-chat:createChat" -> {
                val others = (params["otherUserIds"] as List<*>?).orEmpty().map { it.toString() }
                if (others.any { it !in members() }) return@synchronized notFound
                val chat = chats.getOrPut(str("groupName").orEmpty()) { Chat(str("groupName").orEmpty(), true, Date()) }
                (listOf(signedInUser) + others).forEach { chat.participants.putIfAbsent(it, Date()) }
                ok(encode(chat))
            }
            "sns-chat:getChatByName" -> chatOf(str("groupName"))?.let { ok(encode(it)) } ?: notFound
            "sns-chat:sendText" -> {
                val chat = chatOf(str("groupName")) ?: return@synchronized notFound
                when {
                    chat.isPrivate && signedInUser !in chat.participants -> error(141, "Not a member of this chat")
                    str("message").isNullOrBlank() -> error(141, "Empty message")
                    else -> {
                        chat.participants.putIfAbsent(signedInUser, Date())
                        chat.messages.add(Triple(signedInUser, str("message")!!, Date()))
                        ok(message(chat, chat.messages.lastIndex).also(chatMessageCreated))
                    }
                }
            }
            "sns-chat:getMessages" -> chatOf(str("groupName"))?.let { chat -> ok(chat.messages.indices.map { message(chat, it) }) } ?: notFound
            "sns-chat:getParticipantsByName" -> chatOf(str("groupName"))?.let { chat ->
                page(chat.participants.keys.toList()) { participant(chat, it) }.let { ok(mapOf("participants" to it["objects"], "score" to it["score"])) }
            } ?: notFound
            // the streamer search (the "search" feed) finds the other members whose first name holds the query
            "sns-video:getBroadcasts" -> if (str("feed") != "search") broadcasts.call(function, params)
                else ok(broadcasts.search(members().filter { (id, name) -> id != signedInUser && name.contains(str("query").orEmpty(), true) }.keys.toList(), params))
            else -> broadcasts.call(function, params)
        }
    }
}
