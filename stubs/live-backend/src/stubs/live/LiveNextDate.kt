// Part of the stand-in for the live module's backend (see LiveStubServer): the next-date game, in memory.
// The module's TmgNextDateApi starts a game on the streamer's running broadcast (POST /next-date/start {broadcastId}:
// {gameId}), joins its queue (POST /next-date/join {gameId, streamClientId}: {positionInQueue}), brings on the next
// contestant, first in the queue, of the signed-in streamer's game (POST /next-date/next {reason}: {userNetworkId,
// streamClientId, queueCount}; 404 when the queue is empty), records the streamer's pick of that contestant as a date
// (POST /next-date/date {userNetworkId}: {images}; 429 for a date already made), ends the game (POST /next-date/end
// {broadcastId}) and pages the signed-in member's dates, newest first (GET /next-date/history-dates?limit&cursor: {dates:
// [{createdDate, status, userInfo: the other member}], metadata {nextCursor}}, the cursor being the offset of the page).
// Another member's side (joining the queue from their own app) is played by join below.
package stubs.live

class LiveNextDate(
    private val signedInUser: String,
    private val broadcasterOf: (String) -> String?,
    private val firstNameOf: (String) -> String?,
) {
    /** A game: its broadcast and streamer, its queue (member to stream client id) and the contestant on now. */
    private class Game(val gameId: String, val broadcastId: String, val streamerId: String) {
        val queue = linkedMapOf<String, String>()
        var contestant: String? = null
    }

    /** A date: when it was made, the streamer and the contestant they picked. */
    class Date(val createdDate: Long, val streamerId: String, val participantId: String)

    private val games = linkedMapOf<String, Game>()
    private val dates = mutableListOf<Date>()
    private var lastId = 0

    fun dates(): List<Date> = synchronized(games) { dates.toList() }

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
}
