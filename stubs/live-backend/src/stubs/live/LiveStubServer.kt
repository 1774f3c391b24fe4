// Stand-in for the live module's backend (the tmg API), which can't be had: a small HTTP server on
// this machine with in-memory state, serving only the endpoints the module's repositories call and
// computing each answer from that state. Started by tests and the start launcher; the module reaches
// it through LiveBackendConfig.
package stubs.live

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class LiveStubServer(private val signedInUser: String = "meetme:user:1") {

    /** Linked providers (instagram, tiktok ...) per live user id. */
    private val connections = mutableMapOf<String, LinkedHashSet<String>>()

    /** Top picks: members (user id to first name), their answers (question to answer id) and likes. */
    private val members = linkedMapOf(signedInUser to "Me")
    private val topPicksAnswers = mutableMapOf<String, MutableMap<String, String>>()
    private val topPicksLikes = mutableSetOf<Triple<String, String, String>>() // liker, target, answer

    /** Profile fields each member set (about, age, gender ...), who the signed-in user follows, and socials (platform to handle). */
    private val profileFields = mutableMapOf<String, MutableMap<String, Any?>>()
    private val following = mutableSetOf<String>()
    private val socials = mutableMapOf<String, MutableMap<String, String>>()

    /** The signed-in user's blocked members, in blocking order, with when each was blocked. */
    private val blocked = linkedMapOf<String, Long>()
    /** Coin packs on sale (in adding order), orders authorized for a product, orders completed, coins per member. */
    private val paymentProducts = linkedMapOf<String, Map<String, Any?>>()
    private val authorizedOrders = mutableMapOf<String, String>()
    private val completedOrders = mutableMapOf<String, String>()
    private val coins = mutableMapOf<String, Long>()
    /** Gifts on sale (id to price in coins), gift orders done (transaction id to the answer), and the value of gifts each member received. */
    private val giftPrices = linkedMapOf<String, Long>()
    private val giftNames = mutableMapOf<String, String>()
    private val giftOrders = mutableMapOf<String, Map<String, Any?>>()
    private val giftsReceived = mutableMapOf<String, Long>()

    /** Products a poll vote is bought with, and the open polls (id to broadcast, title, options, diamonds per vote and votes per option). */
    private class Poll(val broadcastId: String, val title: String, val options: List<String>, val diamondsPerVote: Int, val votes: IntArray)
    private val pollVoteProducts = linkedMapOf<String, Map<String, Any>>()
    private val polls = mutableMapOf<String, Poll>()
    private val gson = Gson()
    private var server: HttpServer? = null
    private var realtime: LiveRealtime? = null

    /** The broadcasts, served through the Parse cloud functions the module's video repository calls. */
    val broadcasts = LiveBroadcasts(signedInUser, { id -> synchronized(members) { members[id] } }, ::isFollowing) { id, filters -> feedFilters.admits(id, filters) }

    /** The other Parse cloud functions (follows, bouncers, guests, live profiles, leaderboards), over the same members and broadcasts. */
    val parseFunctions = LiveParseFunctions(signedInUser, broadcasts,
        members = { synchronized(members) { members.toMap() } },
        follow = { id, on -> synchronized(members) { if (on) following.add(id) else following.remove(id) } },
        following = { synchronized(members) { following.toList() } },
        diamondsOf = ::giftsReceivedBy)

    /** One-to-one video calls of the signed-in member, told to it on its realtime socket. */
    val videoCalls = LiveVideoCalls(signedInUser, { id -> synchronized(members) { id in members } },
        { message -> realtime!!.publish("/call_notifications", message) })

    /** Claim codes awarding coins (POST /claim-codes). */
    val claimCodes = LiveClaimCodes({ grantCoins(it) }, { listOf(mapOf("currency" to "coins", "balance" to coinsOf())) })

    /** The next-date game of the broadcasts' streamers, and the dates they picked. */
    val nextDate = LiveNextDate(signedInUser, broadcasts::broadcasterOf, { id -> synchronized(members) { members[id] } }) { topic, message -> realtime!!.publish(topic, message) }

    /** The next-guest game of the broadcasts' streamers. */
    val nextGuest = LiveNextGuest(signedInUser, broadcasts::broadcasterOf)

    /** the levels catalog and each member's levels (GET /levels/...), from the gifts they sent and received. */
    val levels = LiveLevels(signedInUser, ::giftsReceivedBy) { topic, message -> realtime!!.publish(topic, message) }

    /** the members' VIP tiers (GET /vip, their inventory's keys), from the coins they spent on gifts. */
    val vip = LiveVip(signedInUser) { topic, message -> realtime!!.publish(topic, message) }
        .also { vip -> broadcasts.vipTierOf = { vip.tierOf(it) } }

    /** the announcements (GET /announcements). */
    val announcements = LiveAnnouncements()

    /** the challenges members work towards (diamonds received), their progress and claims. */
    val challenges = LiveChallenges(signedInUser, ::giftsReceivedBy) { topic, message -> realtime!!.publish(topic, message) }

    /** battles between streamers (tags, settings, challenges). */
    val battles = LiveBattles(signedInUser, { id -> synchronized(members) { profileOf(id) } }, ::giftsReceivedBy,
        // the opponents a streamer may challenge: the members they follow who are live
        { synchronized(members) { following.filter { id -> broadcasts.broadcastsOf(id).any { it.endedAt == null } } } },
        // a battle's votes go to its broadcasts' realtime topics
        { topic, message -> realtime!!.publish(topic, message) }, lock = paymentProducts)

    /** the shout-outs (LiveShoutouts), paid by the signed-in member's coins. */
    val shoutouts = LiveShoutouts(broadcasts::isActive) { price ->
        synchronized(paymentProducts) { if (coinsOf() < price) null else (coinsOf() - price).also { coins[signedInUser] = it } }
    }

    /** the chat gifts (LiveChatGifts), paid by the signed-in member's coins, received as diamonds. */
    val chatGifts = LiveChatGifts({ hash -> synchronized(members) { members.keys.firstOrNull { md5(it) == hash } } }) { recipient, price ->
        synchronized(paymentProducts) {
            if (coinsOf() < price) null
            else (coinsOf() - price).also { coins[signedInUser] = it; giftsReceived[recipient] = giftsReceivedBy(recipient) + price }
        }
    }

    /** the streamers' goals (diamonds received since a goal started), told on their realtime user topics. */
    val goals = LiveGoals(signedInUser, broadcasts::broadcasterOf, ::giftsReceivedBy, { topic, message -> realtime!!.publish(topic, message) }, lock = paymentProducts)

    /** the streamers' fans, from the gifts members sent them (LiveFans). */
    val fans = LiveFans({ id -> synchronized(members) { profileOf(id) } })

    /** a broadcast's viewers (sns-video:getViewers), its gifters ranked by the diamonds they gave in it. */
    val broadcastViewers = LiveBroadcastViewers(broadcasts, fans)

    /** the live onboarding's free first gift (LiveOnboardingGifts). */
    val onboardingGifts = LiveOnboardingGifts()

    /** the live onboarding's steps each member was shown (LiveOnboardingSteps). */
    val onboardingSteps = LiveOnboardingSteps()

    /**
     * [sender], another member, sends [productId] in the broadcast: its streamer receives the gift's
     * diamonds, and the broadcast chat's gift messages (its live queries) are told of it.
     */
    fun sendGift(sender: String, broadcastId: String, productId: String) {
        val streamer = broadcasts.broadcasterOf(broadcastId)!!
        val diamonds = synchronized(paymentProducts) { giftPrices[productId]!!.also { giftsReceived[streamer] = giftsReceivedBy(streamer) + it } }
        broadcasts.giftReceived(broadcastId, diamonds)
        goals.giftReceived(streamer)
        fans.giftSent(sender, streamer, diamonds, broadcastId)
        parseFunctions.giftMessage(broadcastId, sender, productId, streamer)?.let { realtime!!.liveQueries.created(it) }
    }

    /** diamond contests, members placed by the diamonds they received. */
    val contests = LiveContests(signedInUser, { synchronized(members) { members.keys.toList() } }, ::giftsReceivedBy)

    /** a member received gifts worth that many diamonds from viewers (others' gift orders). */
    fun receiveGifts(userId: String, diamonds: Long) {
        val before = synchronized(paymentProducts) { giftsReceivedBy(userId).also { giftsReceived[userId] = it + diamonds } }
        challenges.diamondsReceived(userId, before)
        battles.giftReceived(userId, "viewer", "gift", diamonds) // a vote in the streamer's battles
        goals.giftReceived(userId)
    }

    /** scheduled shows, the streamer's broadcast history and bonus (/shows, /broadcast-history, /user-bonus). */
    val shows = LiveShows(signedInUser, broadcasts) { id -> synchronized(members) { profileOf(id) } }

    /** the feeds' filters, applied to the broadcasters' profile fields (gender, country, languages). */
    val feedFilters = LiveFeedFilters(::profileField)

    /** a member's profile fields (as their own profile edit sets them). */
    fun setProfileFields(userId: String, vararg fields: Pair<String, Any?>) = synchronized(members) { profileFields.getOrPut(userId) { mutableMapOf() }.putAll(fields) }

    /** The module's remote config (GET /config). */
    val config = LiveConfig()

    /** the streamer's broadcast permissions (guidelines, cooldown). */
    val goLive = LiveGoLive(signedInUser)

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(port: Int = 0): LiveStubServer {
        realtime = LiveRealtime(InetSocketAddress("127.0.0.1", 0)).open()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    answer(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        // the socket's selector thread may have ended before it (its connections went with it)
        try { realtime?.stop() } catch (e: java.nio.channels.ClosedSelectorException) { }
        realtime = null
    }

    /** the live queries of a Parse class on the realtime socket. */
    fun liveQuerySubscribers(className: String) = realtime!!.liveQueries.subscribers(className)

    // a chat message the stub adds (addChatMessage) reaches the chat's live queries
    init {
        parseFunctions.chatMessageCreated = { realtime?.liveQueries?.created(it) }
    }

    /** The realtime socket's connections subscribed to a topic. */
    fun realtimeSubscribers(topic: String) = realtime!!.subscribers(topic)

    /** Tells the subscribers of the poll's broadcast (its realtime topic) that it was created, voted on or ended, with its votes. */
    private fun pollUpdate(type: String, pollId: String, poll: Poll) = realtime!!.publish("/general/broadcast/${poll.broadcastId}", mapOf(
        "application" to "polls", "type" to type, "id" to pollId, "title" to poll.title, "diamondsPerVote" to poll.diamondsPerVote,
        "options" to poll.options.mapIndexed { index, name -> mapOf("id" to index.toString(), "name" to name, "score" to poll.votes[index]) }))

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').split('/').drop(1)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            // the realtime socket (LiveBackendConfig.webSocketUrl) is on a port of its own, as this server can't upgrade a
            // connection; the module's client sends every request, the socket's handshake too, to the API's host and port
            path == listOf("realtime") && exchange.requestMethod == "GET" -> {
                exchange.responseHeaders.add("Location", "http://127.0.0.1:${realtime!!.port}/realtime")
                reply(exchange, 307, null)
            }
            // the host app's session exchanged for the signed-in user's access token (the module's OAuthInterceptor)
            path == listOf("oauth", "token") && exchange.requestMethod == "POST" -> {
                val form = exchange.requestBody.reader().readText().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                if (form["grant_type"] == "session" && !form["session"].isNullOrEmpty()) {
                    reply(exchange, 200, mapOf("access_token" to "token-${form["session"]}", "sub" to signedInUser))
                } else reply(exchange, 400, mapOf("error" to "invalid_grant"))
            }
            // GET connects the provider (after its OAuth step gave a code), DELETE unlinks it
            path.size == 3 && path[0] == "connect" && path[1] == "oauth" -> synchronized(connections) {
                val linked = connections.getOrPut(signedInUser) { LinkedHashSet() }
                when (exchange.requestMethod) {
                    "GET" -> if (query["code"].isNullOrEmpty()) reply(exchange, 400, mapOf("error" to "missing code"))
                    else reply(exchange, if (linked.add(path[2])) 201 else 200, null)
                    "DELETE" -> reply(exchange, if (linked.remove(path[2])) 204 else 404, null)
                    else -> reply(exchange, 405, null)
                }
            }
            path.size == 3 && path[0] == "connect" && path[1] == "user" && exchange.requestMethod == "GET" -> {
                val linked = synchronized(connections) { connections[path[2]].orEmpty().toList() }
                reply(exchange, 200, mapOf("connections" to linked.map { mapOf("type" to it) }))
            }
            path == listOf("config") && exchange.requestMethod == "GET" -> reply(exchange, 200, config.document())
            // an onboarding step the signed-in member was shown
            path.size == 2 && path[0] == "onboarding" && exchange.requestMethod == "PUT" -> {
                onboardingSteps.shown(signedInUser, path[1])
                reply(exchange, 204, null)
            }
            path == listOf("announcements") && exchange.requestMethod == "GET" ->
                reply(exchange, 200, announcements.page(query["limit"]?.toIntOrNull() ?: 20, query["cursor"]))
            path.getOrNull(0) == "top-picks" -> synchronized(members) { topPicks(exchange, path.drop(1)) }
            path == listOf("relations", "blocked") -> synchronized(members) { blocked(exchange, query) }
            // each request names a member as "/users/<id>"; unknown ones answer 404 in their slot
            path == listOf("profile", "_batch") && exchange.requestMethod == "POST" -> synchronized(members) {
                val requests = gson.fromJson(exchange.requestBody.reader(), List::class.java).map { it as Map<*, *> }
                reply(exchange, 200, requests.map { request ->
                    val id = request["url"].toString().substringAfterLast('/')
                    profileOf(id)?.let { mapOf("status" to 200, "body" to it) } ?: mapOf("status" to 404)
                })
            }
            path.size >= 3 && path[0] == "profile" && path[1] == "users" -> synchronized(members) { profile(exchange, path.drop(2)) }
            // the signed-in user's balance in a currency (coins: what purchases, votes and gifts changed)
            path.size == 4 && path.take(3) == listOf("economy", "me", "balance") && exchange.requestMethod == "GET" -> synchronized(paymentProducts) {
                reply(exchange, 200, mapOf("currency" to path[3], "balance" to if (path[3] == "coins") coinsOf() else 0L))
            }
            // a live gift order: the sender pays the gift's price, the recipient (the MD5 of their live id) receives it; a repeated transaction id answers the first order
            path.size == 4 && path.take(3) == listOf("live", "orders", "live-gifts") && exchange.requestMethod == "PUT" -> synchronized(paymentProducts) {
                val order = gson.fromJson(exchange.requestBody.reader(), Map::class.java)
                val price = giftPrices[order["productId"].toString()]
                val recipient = synchronized(members) { members.keys.firstOrNull { md5(it) == order["recipient"] } }
                val free = onboardingGifts.isOnboarding(order["productId"].toString())
                when {
                    path[3] in giftOrders -> reply(exchange, 200, giftOrders[path[3]])
                    price == null || recipient == null -> reply(exchange, 404, mapOf("error" to "no such gift or recipient"))
                    free && !onboardingGifts.offeredTo(signedInUser) -> reply(exchange, 409, mapOf("error" to "onboarding gift sent before"))
                    !free && coinsOf() < price -> reply(exchange, 402, mapOf("error" to "not enough coins"))
                    else -> {
                        if (free) onboardingGifts.sent(signedInUser, order["productId"].toString()) else coins[signedInUser] = coinsOf() - price
                        giftsReceived[recipient] = (giftsReceived[recipient] ?: 0L) + price
                        levels.giftSent(signedInUser, price)
                        vip.giftSent(signedInUser, price)
                        shows.giftReceived(order["broadcast"].toString(), price)
                        broadcasts.giftReceived(order["broadcast"].toString(), price)
                        battles.giftReceived(recipient, signedInUser, order["productId"].toString(), price)
                        goals.giftReceived(recipient)
                        fans.giftSent(signedInUser, recipient, price, order["broadcast"].toString())
                        val answer = mapOf("orderId" to path[3], "status" to "completed",
                            "balances" to listOf(mapOf("currency" to "coins", "balance" to coinsOf())))
                        giftOrders[path[3]] = answer
                        // the gift shows in the broadcast's chat, from its sender
                        parseFunctions.addChatMessage(order["broadcast"].toString(), signedInUser, giftNames[order["productId"].toString()] ?: order["productId"].toString())
                        reply(exchange, 200, answer)
                    }
                }
            }
            // a member's inventory counts (only the VIP keys they reached) and the live gifts on sale, one page, for the gift menu
            path.size == 3 && path[0] == "inventory" && path[2] == "counts" && exchange.requestMethod == "GET" -> reply(exchange, 200, mapOf("items" to vip.inventoryOf(path[1])))
            path == listOf("live", "gifts", "catalog") && exchange.requestMethod == "GET" -> synchronized(paymentProducts) {
                // an onboarding gift only to a member who has not sent one
                val offered = giftPrices.filterKeys { !onboardingGifts.isOnboarding(it) || onboardingGifts.offeredTo(signedInUser) }
                reply(exchange, 200, mapOf("total" to offered.size, "items" to offered.map { (id, price) -> giftItem(id, price) }))
            }
            // the signed-in member's VIP status
            path == listOf("vip") && exchange.requestMethod == "GET" -> reply(exchange, 200, vip.status())
            path == listOf("parse", "functions", "sns-video:getUserBroadcastPermissions") -> goLive.permissions().let { (code, body) -> reply(exchange, code, body) }
            path == listOf("parse", "functions", "sns-video:getViewers") ->
                broadcastViewers.call(gson.fromJson(exchange.requestBody.reader(), Map::class.java).orEmpty()).let { (code, body) -> reply(exchange, code, body) }
            path.size == 3 && path.take(2) == listOf("parse", "functions") && exchange.requestMethod == "POST" -> {
                val (code, body) = parseFunctions.call(path[2], gson.fromJson(exchange.requestBody.reader(), Map::class.java).orEmpty())
                reply(exchange, code, body)
            }
            // a broadcast's metadata: the broadcast and its features (its streamer's running goal)
            path.size == 3 && path.take(2) == listOf("video-metadata", "broadcast") && exchange.requestMethod == "GET" -> {
                val broadcast = broadcasts.encoded(path[2])
                if (broadcast == null) reply(exchange, 404, mapOf("error" to "no such broadcast"))
                else reply(exchange, 200, mapOf("broadcast" to mapOf("result" to broadcast), "features" to goals.features(broadcasts.broadcasterOf(path[2]))))
            }
            // a streamer's profile with the parts the includes ask for: counters (followers) and, for one's own, the coin balance
            path.size == 3 && path.take(2) == listOf("video-metadata", "profile") && exchange.requestMethod == "GET" -> {
                val includes = query["includes"].orEmpty().split(',')
                val balance = coinsOf()
                synchronized(members) {
                    val id = if (path[2] == "me") signedInUser else path[2]
                    val profile = profileOf(id)
                    when {
                        profile == null -> reply(exchange, 404, mapOf("error" to "no such user"))
                        else -> reply(exchange, 200, mapOf("profile" to profile) +
                            (if ("counters" in includes) mapOf("counters" to mapOf("totalFollowers" to if (id in following) 1 else 0)) else emptyMap()) +
                            (if ("balance" in includes && id == signedInUser) mapOf("balance" to mapOf("currency" to "coins", "balance" to balance)) else emptyMap()) +
                            (if ("top3" in includes) mapOf("top3" to fans.top3(id)) else emptyMap()))
                    }
                }
            }
            path.size == 4 && path.take(2) == listOf("parse", "classes") && exchange.requestMethod == "POST" -> {
                val (code, body) = parseFunctions.fetch(path[2], path[3])
                reply(exchange, code, body)
            }
            path.getOrNull(0) == "video-call" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                val (code, answer) = videoCalls.request(exchange.requestMethod, path.drop(1), body, query)
                reply(exchange, code, answer)
            }
            path == listOf("claim-codes") && exchange.requestMethod == "POST" -> synchronized(paymentProducts) {
                val (code, answer) = claimCodes.claim(signedInUser, gson.fromJson(exchange.requestBody.reader(), Map::class.java)?.get("codeName")?.toString())
                reply(exchange, code, answer)
            }
            path.getOrNull(0) == "next-date" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                val (code, answer) = nextDate.request(exchange.requestMethod, path.drop(1), body, query)
                reply(exchange, code, answer)
            }
            path.getOrNull(0) == "next-guest" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                val (code, answer) = nextGuest.request(exchange.requestMethod, path.drop(1), body)
                reply(exchange, code, answer)
            }
            path.getOrNull(0) == "levels" && exchange.requestMethod == "GET" -> levels.request(path.drop(1)).let { (code, body) -> reply(exchange, code, body) }
            // the challenges' catalog, a member's progress and claims
            path.getOrNull(1) == "challenges" && path[0] in setOf("live", "promotions") ->
                challenges.request(exchange.requestMethod, path[0], path.drop(2))?.let { (code, body) -> reply(exchange, code, body) }
                    ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            // a member's contests
            path.getOrNull(0) == "contests" && contests.request(exchange.requestMethod, path.drop(1)) != null ->
                contests.request(exchange.requestMethod, path.drop(1))!!.let { (code, body) -> reply(exchange, code, body) }
            // battles between streamers (form bodies)
            path.getOrNull(0) == "battles" -> {
                val form = exchange.requestBody.reader().readText().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                battles.request(exchange.requestMethod, path.drop(1), form)?.let { (code, body) -> reply(exchange, code, body) }
                    ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            }
            path.getOrNull(0) in setOf("shows", "broadcast-history", "user-bonus") -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                val (code, answer) = shows.request(exchange.requestMethod, path, body, query)
                reply(exchange, code, answer)
            }
            path.getOrNull(0) == "polls" -> synchronized(paymentProducts) { polls(exchange, path.drop(1)) }
            path.getOrNull(0) == "goals" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                goals.request(exchange.requestMethod, path.drop(1), body)?.let { (code, answer) -> reply(exchange, code, answer) }
                    ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            }
            path.getOrNull(0) == "leaderboards" && exchange.requestMethod == "GET" ->
                fans.request(path.drop(1), query)?.let { (code, answer) -> reply(exchange, code, answer) } ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            path.getOrNull(0) == "chat" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                chatGifts.request(exchange.requestMethod, path.drop(1), body)?.let { (code, answer) -> reply(exchange, code, answer) }
                    ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            }
            path.getOrNull(0) == "shout-outs" -> {
                val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }
                shoutouts.request(exchange.requestMethod, path.drop(1), body)?.let { (code, answer) -> reply(exchange, code, answer) }
                    ?: reply(exchange, 404, mapOf("error" to "no such endpoint"))
            }
            path.getOrNull(0) == "web-payments" -> synchronized(paymentProducts) { payments(exchange, path.drop(1), query) }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    /** A coin pack for sale at a price (in currency), granting that many coins; sku is its store product id. */
    fun addPaymentProduct(productId: String, sku: String, price: Float, currency: String, coinAmount: Long) = synchronized(paymentProducts) {
        paymentProducts[productId] = mapOf(
            "name" to "$coinAmount coins", "productId" to productId, "productSku" to sku, "active" to true, "purchasable" to true,
            "purchase" to mapOf("price" to price, "currency" to currency),
            "exchange" to mapOf("price" to coinAmount, "currency" to "coins"),
            "details" to mapOf("upsellText" to "$coinAmount coins", "image" to "$productId.png"),
        )
        coins[signedInUser] = coins[signedInUser] ?: 0L
    }

    /** A live gift on sale for a price in coins, named (in the menu and the chat) by its name. */
    fun addGift(productId: String, price: Long, name: String = productId) = synchronized(paymentProducts) {
        giftPrices[productId] = price
        giftNames[productId] = name
    }

    /** the live onboarding's first gift, free to its sender, giving its recipient [diamonds]. */
    fun addOnboardingGift(productId: String, diamonds: Long, name: String = productId) = synchronized(paymentProducts) {
        addGift(productId, diamonds, name)
        onboardingGifts.add(productId)
    }

    /** A live gift as the catalog lists it: visible, with its image, in the "popular" category, bought with coins (an onboarding gift: also "onboarding", free). */
    private fun giftItem(productId: String, price: Long) = onboardingGifts.isOnboarding(productId).let { free ->
        mapOf("productId" to productId, "name" to giftNames[productId], "active" to true,
            "purchasable" to !free, "categories" to if (free) listOf("onboarding", "popular") else listOf("popular"),
            "details" to mapOf("visible" to true, "thumbnail" to "$productId.png"),
            "purchase" to mapOf("price" to if (free) 0L else price, "currency" to "coins"), "exchange" to mapOf("price" to price, "currency" to "diamonds"))
    }

    /** The coins' worth of gifts a member received. */
    fun giftsReceivedBy(userId: String) = synchronized(paymentProducts) { giftsReceived[userId] ?: 0L }

    private fun md5(userId: String) = java.security.MessageDigest.getInstance("MD5").digest(userId.toByteArray()).joinToString("") { "%02x".format(it) }

    fun grantCoins(amount: Long, userId: String = signedInUser) = synchronized(paymentProducts) { coins[userId] = (coins[userId] ?: 0L) + amount }

    /** A poll vote bought for a price in a currency (coins, the gift currency, or another), giving the streamer diamonds. */
    fun addPollVoteProduct(productId: String, price: Float, currency: String, diamonds: Float) = synchronized(paymentProducts) {
        pollVoteProducts[productId] = mapOf("productId" to productId, "purchase" to mapOf("price" to price, "currency" to currency),
            "exchange" to mapOf("price" to diamonds, "currency" to "diamonds"))
    }

    /** The open poll of a broadcast: its id and the votes per option. */
    fun openPoll(broadcastId: String) = synchronized(paymentProducts) {
        polls.entries.firstOrNull { it.value.broadcastId == broadcastId }?.let { it.key to it.value.votes.toList() }
    }

    // create (a second poll on a broadcast answers 409), paid votes (402 without enough coins) and end
    private fun polls(exchange: HttpExchange, path: List<String>) {
        val method = exchange.requestMethod
        when {
            method == "GET" && path == listOf("products") -> reply(exchange, 200, pollVoteProducts.values)
            method == "PUT" && path.size == 1 -> {
                val request = gson.fromJson(exchange.requestBody.reader(), Map::class.java)
                val broadcastId = request["broadcastId"].toString()
                val options = request["options"] as List<*>
                when {
                    options.size < 2 -> reply(exchange, 400, mapOf("error" to "a poll needs two options"))
                    polls.values.any { it.broadcastId == broadcastId } -> reply(exchange, 409, mapOf("error" to "a poll is open"))
                    else -> {
                        val poll = Poll(broadcastId, request["title"].toString(), options.map { it.toString() },
                            (request["diamondsPerVote"] as Number?)?.toInt() ?: 0, IntArray(options.size))
                        polls[path[0]] = poll
                        reply(exchange, 204, null)
                        pollUpdate("pollCreated", path[0], poll)
                    }
                }
            }
            method == "PUT" && path.size == 3 && path[1] == "votes" -> {
                val request = gson.fromJson(exchange.requestBody.reader(), Map::class.java)
                val poll = polls[path[0]]
                val option = (request["optionIndex"] as Number).toInt()
                val price = (pollVoteProducts[request["productId"].toString()]?.get("purchase") as Map<*, *>?)?.get("price") as Float?
                when {
                    poll == null || price == null || option !in poll.votes.indices -> reply(exchange, 404, mapOf("error" to "no such poll, option or product"))
                    coinsOf() < price -> reply(exchange, 402, mapOf("error" to "not enough coins"))
                    else -> {
                        coins[signedInUser] = coinsOf() - price.toLong()
                        poll.votes[option]++
                        reply(exchange, 200, mapOf("balances" to listOf(mapOf("currency" to "coins", "balance" to coinsOf()))))
                        pollUpdate("pollVoted", path[0], poll)
                    }
                }
            }
            method == "DELETE" && path.size == 1 -> {
                val poll = polls.remove(path[0])
                reply(exchange, if (poll != null) 204 else 404, null)
                poll?.let { pollUpdate("pollEnded", path[0], it) }
            }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    fun coinsOf(userId: String = signedInUser) = synchronized(paymentProducts) { coins[userId] ?: 0L }

    // catalog pages (the cursor is the offset of the page), order authorization, sale of an authorized
    // order (409 when the order was never authorized: the store receipt can still recover it) and recovery
    private fun payments(exchange: HttpExchange, path: List<String>, query: Map<String, String>) {
        fun body() = gson.fromJson(exchange.requestBody.reader(), Map::class.java)
        fun complete(orderId: String, productId: String) {
            if (completedOrders.put(orderId, productId) == null) {
                coins[signedInUser] = coinsOf() + (paymentProducts.getValue(productId)["exchange"] as Map<*, *>)["price"] as Long
            }
            reply(exchange, 200, mapOf("orderId" to orderId, "status" to "completed", "purchaser" to signedInUser,
                "destination" to signedInUser, "product" to paymentProducts[productId],
                "balances" to listOf(mapOf("currency" to "coins", "balance" to coinsOf()))))
        }
        val method = exchange.requestMethod
        when {
            method == "GET" && path.size == 3 && path[0] == "purchase" && path[2] == "catalog" -> {
                val from = query["cursor"]?.toIntOrNull() ?: 0
                val limit = query["limit"]?.toIntOrNull() ?: 20
                reply(exchange, 200, mapOf("cursor" to from.toString(), "items" to paymentProducts.values.drop(from).take(limit),
                    "nextCursor" to (from + limit).takeIf { it < paymentProducts.size }?.toString()))
            }
            path.size == 4 && path[0] == "sale" && path[2] == "authorizations" -> when (method) {
                "PUT" -> body()["productId"].toString().let { productId ->
                    if (productId !in paymentProducts) reply(exchange, 404, mapOf("error" to "no such product")) else {
                        authorizedOrders[path[3]] = productId.toString()
                        reply(exchange, 200, mapOf("orderId" to path[3], "status" to "authorized", "purchaser" to signedInUser,
                            "destination" to signedInUser, "product" to paymentProducts[productId]))
                    }
                }
                "DELETE" -> reply(exchange, if (authorizedOrders.remove(path[3]) != null) 204 else 404, null)
                else -> reply(exchange, 405, null)
            }
            method == "PUT" && path.size == 4 && path[0] == "sale" && path[2] == "orders" -> when {
                body()["receipt"].toString().isEmpty() -> reply(exchange, 422, mapOf("error" to "no receipt"))
                path[3] in completedOrders -> complete(path[3], completedOrders.getValue(path[3]))
                path[3] in authorizedOrders -> complete(path[3], authorizedOrders.getValue(path[3]))
                else -> reply(exchange, 409, mapOf("error" to "unknown order, recover it"))
            }
            method == "POST" && path.size == 3 && path[0] == "sale" && path[2] == "recover" -> {
                val request = body()
                val product = paymentProducts.values.firstOrNull { it["productSku"] == request["storeSku"] }
                if (product == null || request["receipt"].toString().isEmpty()) reply(exchange, 422, mapOf("error" to "not recoverable"))
                else complete(request["orderId"].toString(), product["productId"].toString())
            }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    /** Another member of the backend, with the top picks answers they gave (question to answer id). */
    fun addMember(userId: String, firstName: String, answers: Map<String, String> = emptyMap()) = synchronized(members) {
        members[userId] = firstName
        topPicksAnswers[userId] = answers.toMutableMap()
    }

    /** A member's profile as the backend answers it, with the signed-in user's relations to them; null for an unknown member. */
    private fun profileOf(userId: String): Map<String, Any?>? {
        val id = if (userId == "me") signedInUser else userId
        val firstName = members[id] ?: return null
        return linkedMapOf<String, Any?>("id" to id, "network" to id.substringBefore(':'), "firstName" to firstName) +
            profileFields[id].orEmpty() + mapOf("relations" to mapOf("following" to (id in following), "blocked" to (id in blocked)))
    }

    fun profileField(userId: String, name: String): Any? = synchronized(members) { profileOf(userId)?.get(name) }

    /** a member's social media handles (platform to handle), as their socials edits left them. */
    fun socialsOf(userId: String): Map<String, String> = synchronized(members) { socials[if (userId == "me") signedInUser else userId].orEmpty().toMap() }

    /** [userId] saved their [handle] on [platform] (as their own socials PATCH does). */
    fun saveSocial(userId: String, platform: String, handle: String) = synchronized(members) { socials.getOrPut(userId) { linkedMapOf() }[platform] = handle }

    fun isFollowing(userId: String) = synchronized(members) { userId in following }

    /** The signed-in user follows [userId], as a follow made earlier. */
    fun follow(userId: String) = synchronized(members) { following.add(userId) }

    /** The members the signed-in user blocked, in blocking order. */
    fun blockedMembers() = synchronized(members) { blocked.keys.toList() }

    // read a profile, edit one's own (PUT replaces the editable fields, PATCH changes the fields sent),
    // follow or block a member, and the socials handles of a member
    private fun profile(exchange: HttpExchange, path: List<String>) {
        val id = if (path[0] == "me") signedInUser else path[0]
        fun body(): Map<String, Any?> = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }
            ?.let { text -> gson.fromJson(text, Map::class.java).mapKeys { it.key.toString() } }.orEmpty()
        fun edit(fields: Map<String, Any?>) {
            val own = profileFields.getOrPut(signedInUser) { mutableMapOf() }
            fields.forEach { (name, value) ->
                when {
                    name == "firstName" && value != null -> members[signedInUser] = value.toString()
                    // a profile's photos are sent as URLs and read back as photos, each in both sizes
                    name == "images" && value is List<*> -> own[name] = value.mapIndexed { index, url -> mapOf("id" to "$index", "square" to url, "large" to url) }
                    value == null -> own.remove(name)
                    else -> own[name] = value
                }
            }
        }
        val method = exchange.requestMethod
        when {
            id !in members -> reply(exchange, 404, mapOf("error" to "no such user"))
            path.size == 1 && method == "GET" -> reply(exchange, 200, profileOf(id))
            path.size == 1 && id == signedInUser && method == "PUT" -> {
                val fields = body()
                profileFields[signedInUser] = mutableMapOf()
                edit(fields)
                reply(exchange, 204, null)
            }
            path.size == 1 && id == signedInUser && method == "PATCH" -> {
                edit(body())
                reply(exchange, 200, profileOf(id))
            }
            path.size == 2 && path[1] == "relations" && method == "PATCH" -> {
                val relation = body()
                (relation["following"] as Boolean?)?.let { if (it) following.add(id) else following.remove(id) }
                (relation["blocked"] as Boolean?)?.let { if (it) blocked.putIfAbsent(id, System.currentTimeMillis()) else blocked.remove(id) }
                reply(exchange, 204, null)
            }
            path.getOrNull(1) == "socials" -> {
                val handles = socials.getOrPut(id) { linkedMapOf() }
                when {
                    path.size == 2 && method == "GET" -> reply(exchange, 200, mapOf("platforms" to handles.mapValues { (platform, handle) ->
                        mapOf("handle" to handle, "universalLinkUrl" to "https://$platform.example/$handle", "deepLinkUrl" to "$platform://user/$handle")
                    }))
                    id != signedInUser -> reply(exchange, 403, mapOf("error" to "not your profile"))
                    path.size == 2 && method == "PATCH" -> {
                        (body()["platforms"] as Map<*, *>).forEach { (platform, handle) -> handles[platform.toString()] = (handle as Map<*, *>)["handle"].toString() }
                        reply(exchange, 204, null)
                    }
                    path.size == 3 && method == "DELETE" -> reply(exchange, if (handles.remove(path[2]) != null) 204 else 404, null)
                    else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
                }
            }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    private fun blocked(exchange: HttpExchange, query: Map<String, String>) {
        val ids = query["userIds"].orEmpty().split(',').filter { it.isNotEmpty() }
        when (exchange.requestMethod) {
            "PUT" -> if (ids.any { it !in members }) reply(exchange, 404, mapOf("error" to "no such user")) else {
                ids.forEach { blocked.putIfAbsent(it, System.currentTimeMillis()) }
                reply(exchange, 204, null)
            }
            "DELETE" -> {
                ids.forEach { blocked.remove(it) }
                reply(exchange, 204, null)
            }
            // a page of the blocked members whose name holds the query; the cursor is the offset of the next page
            "GET" -> {
                val matching = blocked.entries.filter { query["query"].isNullOrEmpty() || members[it.key].orEmpty().contains(query["query"]!!, true) }
                val from = query["cursor"]?.toIntOrNull() ?: 0
                val limit = query["limit"]?.toIntOrNull() ?: 20
                val page = matching.drop(from).take(limit)
                reply(exchange, 200, mapOf(
                    "data" to page.map { mapOf("networkUserId" to it.key, "blockedAt" to it.value) },
                    "metadata" to mapOf("nextCursor" to (from + limit).takeIf { it < matching.size }?.toString(), "limit" to limit)
                ))
            }
            else -> reply(exchange, 405, null)
        }
    }

    private fun topPicks(exchange: HttpExchange, path: List<String>) {
        val mine = topPicksAnswers.getOrPut(signedInUser) { mutableMapOf() }
        fun answersOf(userId: String) = topPicksAnswers[userId].orEmpty().mapNotNull { (questionId, answerId) ->
            val question = TOP_PICKS_QUESTIONS[questionId] ?: return@mapNotNull null
            mapOf(
                "questionId" to questionId, "questionText" to question.first, "answerId" to answerId,
                "answerText" to question.second.getValue(answerId), "answerDisplay" to question.second.getValue(answerId),
                "liked" to (Triple(signedInUser, userId, answerId) in topPicksLikes)
            )
        }
        when {
            exchange.requestMethod == "GET" && path == listOf("questions") -> reply(exchange, 200, mapOf(
                "minimumAnswers" to TOP_PICKS_MINIMUM_ANSWERS,
                "items" to TOP_PICKS_QUESTIONS.map { (id, question) ->
                    mapOf("questionId" to id, "questionText" to question.first, "answers" to question.second.map { (answerId, text) ->
                        mapOf("answerId" to answerId, "answerText" to text, "answerDisplay" to text)
                    })
                },
                "answersMap" to mine
            ))
            exchange.requestMethod == "POST" && path == listOf("answers") -> {
                val posted = gson.fromJson(exchange.requestBody.reader(), Map::class.java)["answers"] as List<*>
                val answers = posted.map { it as Map<*, *> }.associate { it["questionId"].toString() to it["answerId"].toString() }
                if (answers.any { (questionId, answerId) -> TOP_PICKS_QUESTIONS[questionId]?.second?.containsKey(answerId) != true }) {
                    reply(exchange, 400, mapOf("error" to "unknown question or answer"))
                } else {
                    mine.putAll(answers)
                    reply(exchange, 204, null)
                }
            }
            exchange.requestMethod == "DELETE" && path == listOf("answers") -> {
                mine.clear()
                reply(exchange, 204, null)
            }
            exchange.requestMethod == "GET" && path.getOrNull(0) == "answers" && path.size <= 2 ->
                reply(exchange, 200, mapOf("answers" to answersOf(path.getOrNull(1) ?: signedInUser)))
            // 419 until enough questions are answered; then the members sharing answers, most shared first
            exchange.requestMethod == "GET" && path == listOf("picks") -> if (mine.size < TOP_PICKS_MINIMUM_ANSWERS) {
                reply(exchange, 419, mapOf("totalAnswers" to mine.size))
            } else {
                val now = System.currentTimeMillis()
                val picks = members.keys.filter { it != signedInUser }
                    .map { userId -> userId to topPicksAnswers[userId].orEmpty().count { (q, a) -> mine[q] == a } }
                    .filter { it.second > 0 }
                    .sortedByDescending { it.second }
                    .map { (userId, matched) ->
                        mapOf(
                            "questionsMatched" to matched,
                            "profile" to mapOf("id" to userId, "network" to userId.substringBefore(':'), "firstName" to members[userId]),
                            "liked" to topPicksLikes.any { it.first == signedInUser && it.second == userId }
                        )
                    }
                reply(exchange, 200, mapOf("creationDate" to now, "expirationDate" to now + 86_400_000L, "topPicks" to picks))
            }
            exchange.requestMethod == "POST" && path == listOf("messages", "like") -> {
                val like = gson.fromJson(exchange.requestBody.reader(), Map::class.java)
                val target = like["targetId"].toString()
                val answerId = like["answerId"].toString()
                if (topPicksAnswers[target]?.containsValue(answerId) != true) {
                    reply(exchange, 404, mapOf("error" to "no such answer"))
                } else {
                    topPicksLikes.add(Triple(signedInUser, target, answerId))
                    reply(exchange, 204, null)
                }
            }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, body: Any?) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private companion object {
        const val TOP_PICKS_MINIMUM_ANSWERS = 2

        /** The top picks quiz: question id to its text and its answers (answer id to text). */
        val TOP_PICKS_QUESTIONS = linkedMapOf(
            "q1" to ("Coffee or tea?" to linkedMapOf("q1a" to "Coffee", "q1b" to "Tea")),
            "q2" to ("Mountains or beach?" to linkedMapOf("q2a" to "Mountains", "q2b" to "Beach")),
            "q3" to ("Cats or dogs?" to linkedMapOf("q3a" to "Cats", "q3b" to "Dogs")),
        )
    }
}
