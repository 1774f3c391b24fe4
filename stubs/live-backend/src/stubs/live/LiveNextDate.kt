// Part of the stand-in for the live module's backend (see LiveStubServer): the next-date game, in memory.
// The module's TmgNextDateApi starts a game on the streamer's running broadcast (POST /next-date/start {broadcastId}:
// {gameId}), joins its queue (POST /next-date/join {gameId, streamClientId}: {positionInQueue}), brings on the next
// contestant, first in the queue, of the signed-in streamer's game (POST /next-date/next {reason}: {userNetworkId,
// streamClientId, queueCount}; 404 when the queue is empty), records the streamer's pick of that contestant as a date
// (POST /next-date/date {userNetworkId}: {images}; 429 for a date already made), ends the game (POST /next-date/end
// {broadcastId}) and pages the signed-in member's dates, newest first (GET /next-date/history-dates?limit&cursor: {dates:
// [{createdDate, status, userInfo: the other member}], metadata {nextCursor}}, the cursor being the offset of the page).
// Another member's side (joining the queue from their own app, another streamer's pick) is played by join and date below.
package stubs.live

class LiveNextDate(
    private val signedInUser: String,
    private val broadcasterOf: (String) -> String?,
    private val firstNameOf: (String) -> String?,
    /** publishes a message on a realtime topic. */
    private val publish: (String, Any) -> Unit = { _, _ -> },
) {
    /** A game: its broadcast and streamer, its queue (member to stream client id) and the contestant on now. */
    private class Game(val gameId: String, val broadcastId: String, val streamerId: String) {
        val queue = linkedMapOf<String, String>()
        var contestant: String? = null
        /** the members brought on, to their stream client ids. */
        val contestants = mutableMapOf<String, String>()
    }

    /** A date: when it was made, the streamer and the contestant they picked. */
    class Date(val createdDate: Long, val streamerId: String, val participantId: String)

    private val games = linkedMapOf<String, Game>()
    private val dates = mutableListOf<Date>()
    private var lastId = 0

    fun dates(): List<Date> = synchronized(games) { dates.toList() }

    /** Another streamer picks [participantId] as a date (from their own app). */
    fun date(streamerId: String, participantId: String) = synchronized(games) { dates.add(Date(System.currentTimeMillis(), streamerId, participantId)) }

    fun queueOf(gameId: String): List<String> = synchronized(games) { games[gameId]?.queue?.keys?.toList().orEmpty() }

    fun gameOf(broadcastId: String): String? = synchronized(games) { games.values.firstOrNull { it.broadcastId == broadcastId }?.gameId }

    /** Another member joins the game's queue (from their own app); answers their position. */
    fun join(userId: String, gameId: String, streamClientId: String = userId): Int = synchronized(games) {
        val game = games.getValue(gameId)
        game.queue[userId] = streamClientId
        game.queue.size
    }

    fun request(method: String, path: List<String>, body: Map<*, *>?, query: Map<String, String>): Pair<Int, Any?> = synchronized(games) {
        fun myGame() = games.values.firstOrNull { it.streamerId == signedInUser }
        viewerRequest(method, path, body)?.let { return it }
        when {
            method == "POST" && path == listOf("start") -> {
                val broadcastId = body?.get("broadcastId")?.toString()
                when {
                    broadcastId == null || broadcasterOf(broadcastId) != signedInUser -> 404 to mapOf("error" to "no such broadcast of yours")
                    else -> {
                        val game = games.values.firstOrNull { it.broadcastId == broadcastId }
                            ?: Game("game${++lastId}", broadcastId, signedInUser).also { games[it.gameId] = it }
                        200 to mapOf("gameId" to game.gameId)
                    }
                }
            }
            method == "POST" && path == listOf("join") -> {
                val game = games[body?.get("gameId")?.toString()]
                when {
                    game == null -> 404 to mapOf("error" to "no such game")
                    signedInUser in game.queue -> 429 to mapOf("error" to "in the queue already")
                    else -> 200 to mapOf("positionInQueue" to join(signedInUser, game.gameId, body?.get("streamClientId").toString()))
                }
            }
            method == "POST" && path == listOf("next") -> {
                val game = myGame()
                val next = game?.queue?.entries?.firstOrNull()
                if (game == null || next == null) {
                    game?.contestant = null
                    404 to mapOf("error" to "no next contestant")
                } else {
                    game.queue.remove(next.key)
                    game.contestant = next.key
                    game.contestants[next.key] = next.value
                    200 to mapOf("userNetworkId" to next.key, "streamClientId" to next.value, "queueCount" to game.queue.size,
                        "reason" to body?.get("reason"))
                }
            }
            method == "POST" && path == listOf("date") -> {
                val participant = body?.get("userNetworkId")?.toString()
                val game = myGame()
                when {
                    game == null || participant == null || game.contestant != participant -> 404 to mapOf("error" to "not your contestant")
                    dates.any { it.streamerId == signedInUser && it.participantId == participant } -> 429 to mapOf("error" to "dated already")
                    else -> {
                        dates.add(Date(System.currentTimeMillis(), signedInUser, participant))
                        200 to mapOf("images" to mapOf("broadcaster" to null, "participant" to null))
                    }
                }
            }
            method == "POST" && path == listOf("end") -> {
                val game = games.values.firstOrNull { it.broadcastId == body?.get("broadcastId") && it.streamerId == signedInUser }
                if (game == null) 404 to mapOf("error" to "no such game") else {
                    games.remove(game.gameId)
                    204 to null
                }
            }
            method == "GET" && path == listOf("history-dates") -> {
                val mine = dates.filter { it.streamerId == signedInUser || it.participantId == signedInUser }.reversed()
                val from = query["cursor"]?.toIntOrNull() ?: 0
                val limit = query["limit"]?.toIntOrNull() ?: 20
                200 to mapOf(
                    "dates" to mine.drop(from).take(limit).map { date ->
                        val other = if (date.streamerId == signedInUser) date.participantId else date.streamerId
                        mapOf("createdDate" to date.createdDate, "status" to "accepted",
                            "userInfo" to mapOf("id" to other, "firstName" to firstNameOf(other), "images" to emptyList<Any>()))
                    },
                    "metadata" to mapOf("nextCursor" to (from + limit).takeIf { it < mine.size }?.toString()))
            }
            else -> 404 to mapOf("error" to "no such endpoint")
        }
    }

    // the viewer's side. The game on a broadcast for the signed-in viewer (GET /next-date/<broadcastId>/<user>/status:
    // {gamePreferences {gameId, blindDateMode}, participantInfo: the contestant on now or null, queueCount}; 404 with no game),
    // their place in its queue (GET /next-date/<broadcastId>/client-status: {wasParticipant, numberInQueue}, 0 when not in it)
    // and leaving it (POST /next-date/leave {gameId}). Another member's game (their side, from their own app) is played by
    // startFor and nextOf, which tells the broadcast's realtime topic of the contestant brought on
    // ({application: nextDate, type: startAsContestant, gameId, data: the contestant}).

    /** Another member starts a game on their broadcast; answers its id. */
    fun startFor(streamerId: String, broadcastId: String): String = synchronized(games) {
        games.values.firstOrNull { it.broadcastId == broadcastId }?.gameId
            ?: Game("game${++lastId}", broadcastId, streamerId).also { games[it.gameId] = it }.gameId
    }

    /** The game's streamer brings the first in its queue on; answers who. */
    fun nextOf(gameId: String): String? = synchronized(games) {
        val game = games.getValue(gameId)
        game.contestant = game.queue.keys.firstOrNull()?.also { game.contestants[it] = game.queue.remove(it)!! }
        game.contestant?.let { id ->
            publish("/general/broadcast/${game.broadcastId}", mapOf("application" to "nextDate", "type" to "startAsContestant", "gameId" to gameId,
                "data" to contestantOf(game, id)))
        }
        game.contestant
    }

    private fun contestantOf(game: Game, id: String) = mapOf("userNetworkId" to id, "streamClientId" to game.contestants[id], "timeLeft" to 0,
        "firstName" to firstNameOf(id), "availableVotes" to 0, "oneVoteInPercents" to 0, "gameBadges" to emptyList<String>())

    private fun viewerRequest(method: String, path: List<String>, body: Map<*, *>?): Pair<Int, Any?>? {
        fun gameOn(broadcastId: String) = games.values.firstOrNull { it.broadcastId == broadcastId }
        return when {
            method == "GET" && path.size == 3 && path[2] == "status" -> gameOn(path[0])?.let { game ->
                200 to mapOf("gamePreferences" to mapOf("gameId" to game.gameId, "blindDateMode" to false, "gameBadges" to emptyList<String>()),
                    "participantInfo" to game.contestant?.let { contestantOf(game, it) },
                    "queueCount" to game.queue.size)
            } ?: (404 to mapOf("error" to "no game on the broadcast"))
            method == "GET" && path.size == 2 && path[1] == "client-status" -> gameOn(path[0])?.let { game ->
                200 to mapOf("wasParticipant" to (signedInUser in game.contestants), "numberInQueue" to game.queue.keys.indexOf(signedInUser) + 1)
            } ?: (404 to mapOf("error" to "no game on the broadcast"))
            method == "POST" && path == listOf("leave") -> games[body?.get("gameId")?.toString()]?.let { game ->
                game.queue.remove(signedInUser)
                204 to null
            } ?: (404 to mapOf("error" to "no such game"))
            else -> null
        }
    }
}
