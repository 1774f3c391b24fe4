// Part of the stand-in for the live module's backend (see LiveStubServer): the next-guest game, in memory.
// The module's TmgNextGuestApi starts a game on the streamer's running broadcast (POST /next-guest/start {broadcastId,
// roundTime, allowRepeats}: {gameId}), joins its queue (POST /next-guest/join {gameId, streamClientId}: {positionInQueue}),
// brings on the next guest, first in the queue, of the signed-in streamer's game (POST /next-guest/next {reason}:
// {userNetworkId, streamClientId, queueCount}; 404 when the queue is empty), reads the signed-in member's place in a
// broadcast's game (GET /next-guest/<broadcastId>/client-status: {wasParticipant, isFavorited, numberInQueue}) and ends
// the game (POST /next-guest/end {broadcastId}). Another member's side (joining from their own app) is played by join below.
package stubs.live

class LiveNextGuest(
    private val signedInUser: String,
    private val broadcasterOf: (String) -> String?,
) {
    /** A game: its broadcast and streamer, its queue (member to stream client id), the guest on now and those who were on. */
    private class Game(val gameId: String, val broadcastId: String, val streamerId: String) {
        val queue = linkedMapOf<String, String>()
        var guest: String? = null
        val participants = mutableSetOf<String>()
    }

    private val games = linkedMapOf<String, Game>()
    private var lastId = 0

    fun gameOf(broadcastId: String): String? = synchronized(games) { games.values.firstOrNull { it.broadcastId == broadcastId }?.gameId }

    fun queueOf(gameId: String): List<String> = synchronized(games) { games[gameId]?.queue?.keys?.toList().orEmpty() }

    fun guestOf(gameId: String): String? = synchronized(games) { games[gameId]?.guest }

    /** Another member joins the game's queue (from their own app); answers their position. */
    fun join(userId: String, gameId: String, streamClientId: String = userId): Int = synchronized(games) {
        val game = games.getValue(gameId)
        game.queue[userId] = streamClientId
        game.queue.size
    }

    fun request(method: String, path: List<String>, body: Map<*, *>?): Pair<Int, Any?> = synchronized(games) {
        when {
            method == "POST" && path == listOf("start") -> {
                val broadcastId = body?.get("broadcastId")?.toString()
                if (broadcastId == null || broadcasterOf(broadcastId) != signedInUser) 404 to mapOf("error" to "no such broadcast of yours") else {
                    val game = games.values.firstOrNull { it.broadcastId == broadcastId }
                        ?: Game("guestGame${++lastId}", broadcastId, signedInUser).also { games[it.gameId] = it }
                    200 to mapOf("gameId" to game.gameId)
                }
            }
            method == "POST" && path == listOf("join") -> {
                val game = games[body?.get("gameId")?.toString()]
                if (game == null) 404 to mapOf("error" to "no such game")
                else 200 to mapOf("positionInQueue" to join(signedInUser, game.gameId, body?.get("streamClientId").toString()))
            }
            method == "POST" && path == listOf("next") -> {
                val game = games.values.firstOrNull { it.streamerId == signedInUser }
                val next = game?.queue?.entries?.firstOrNull()
                game?.guest = next?.key
                if (game == null || next == null) 404 to mapOf("error" to "no next guest") else {
                    game.queue.remove(next.key)
                    game.participants.add(next.key)
                    200 to mapOf("userNetworkId" to next.key, "streamClientId" to next.value, "queueCount" to game.queue.size)
                }
            }
            method == "GET" && path.size == 2 && path[1] == "client-status" -> {
                val game = games.values.firstOrNull { it.broadcastId == path[0] }
                if (game == null) 404 to mapOf("error" to "no such game")
                else 200 to mapOf("wasParticipant" to (signedInUser in game.participants), "isFavorited" to false,
                    "numberInQueue" to game.queue.keys.indexOf(signedInUser) + 1)
            }
            method == "POST" && path == listOf("end") -> {
                val game = games.values.firstOrNull { it.broadcastId == body?.get("broadcastId") && it.streamerId == signedInUser }
                if (game == null) 404 to mapOf("error" to "no such game") else {
                    games.remove(game.gameId)
                    204 to null
                }
            }
            else -> 404 to mapOf("error" to "no such endpoint")
        }
    }
}
