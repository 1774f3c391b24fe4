// Part of the stand-in for the live module's backend (see LiveStubServer): battles between streamers, in memory
// (the module's TmgBattlesApi under /battles): the battle tags, each member's battle settings (accepting
// challenges), and the challenges streamers send each other (PUT /battles/challenges/<id> from the challenger's
// broadcast to an opponent, DELETE by either side to cancel or reject it), the battles an accepted challenge
// starts (GET /battles/broadcast/<id>: a broadcast's battle): each streamer's votes are the diamonds they received
// in gifts since the battle started; the opponents a streamer may challenge (GET /battles/opponents) and the
// opponent's answer (POST /battles/challenges/<id> action=accept|decline). A challenge made on the stub is told to its
// opponent on their realtime user topic (newChallenge). Shapes are the module's TagsResponse,
// BattlesSettingsResponse, OpponentsResponse and TmgSnsBattle.
package stubs.live

class LiveBattles(
    private val signedInUser: String,
    private val profileOf: (String) -> Map<String, Any?>?,
    private val diamondsOf: (String) -> Long,
    private val opponents: () -> List<String> = { emptyList() },
    private val publish: (topic: String, message: Any) -> Unit = { _, _ -> },
    /** The monitor guarding this state: the server's, as diamondsOf and the gift orders that vote take it too. */
    private val lock: Any = Any(),
) {

    class Challenge(val id: String, val challengerId: String, val opponentId: String, val broadcastId: String, val tag: String)

    private val tags = linkedMapOf<String, Boolean>() // name to featured
    private val settings = mutableMapOf<String, MutableMap<String, Boolean>>()
    private val challenges = linkedMapOf<String, Challenge>()

    /** A running battle: the challenge accepted, and each streamer's diamonds when it started. */
    private class Battle(val id: String, val challenge: Challenge, val opponentBroadcast: String, val diamondsAtStart: Map<String, Long>, val startedAt: Long)
    private val battles = linkedMapOf<String, Battle>()

    /** A battle tag, featured (suggested to streamers) or not. */
    fun addTag(name: String, featured: Boolean = true) = synchronized(lock) { tags[name] = featured }

    /** A member's battle setting (acceptingChallenges, mergeBattleChat); both are on until set. */
    fun setting(userId: String, name: String): Boolean = synchronized(lock) { settings[userId]?.get(name) ?: true }

    /** The open challenge of that id, null once cancelled or rejected. */
    fun challenge(challengeId: String): Challenge? = synchronized(lock) { challenges[challengeId] }

    /** the open challenges a streamer sent. */
    fun challengesFrom(challengerId: String): List<Challenge> = synchronized(lock) { challenges.values.filter { it.challengerId == challengerId } }

    /**
     * A streamer challenges another from their broadcast (as their app's PUT does), told on the opponent's realtime user
     * topic as the module's TmgBattleChallengeMessage (the challenger by their network user id); answers the challenge's id.
     */
    fun challenge(challengerId: String, opponentId: String, broadcastId: String, tag: String): String = synchronized(lock) {
        "challenge${challenges.size + 1}".also { id ->
            challenges[id] = Challenge(id, challengerId, opponentId, broadcastId, tag)
            publish("/general/user/$opponentId", mapOf("application" to "battles", "type" to "newChallenge",
                "userId" to challengerId.substringAfterLast(':'), "challengeId" to id, "tag" to tag, "winsCount" to 0))
        }
    }

    /** The opponent accepts the challenge from their broadcast (as their app's POST action=accept does): the battle starts; answers its id. */
    fun accept(challengeId: String, opponentBroadcast: String): String = synchronized(lock) {
        val challenge = challenges.remove(challengeId) ?: error("no such challenge")
        val streamers = listOf(challenge.challengerId, challenge.opponentId)
        "battle${battles.size + 1}".also { battles[it] = Battle(it, challenge, opponentBroadcast, streamers.associateWith(diamondsOf), System.currentTimeMillis()) }
    }

    /** A streamer's votes in the battle: the diamonds received since it started. */
    fun votes(battleId: String, userId: String): Long = synchronized(lock) {
        val battle = battles.getValue(battleId)
        diamondsOf(userId) - battle.diamondsAtStart.getValue(userId)
    }

    /**
     * a streamer received a gift from a viewer (after it was counted): each running battle of theirs tells
     * both its broadcasts (their realtime topics) of the vote, with both streamers' votes (TmgBattleVoteMessage).
     */
    fun giftReceived(userId: String, voterId: String, productId: String, diamonds: Long) = synchronized(lock) {
        battles.values.filter { userId in it.diamondsAtStart }.forEach { battle ->
            val totals = battle.diamondsAtStart.keys.map { mapOf("userId" to it, "votes" to votes(battle.id, it)) }
            val message = mapOf("application" to "battles", "type" to "vote", "voterId" to voterId, "userId" to userId,
                "vote" to mapOf("productId" to productId, "value" to diamonds), "winningId" to null, "voteTotals" to totals)
            listOf(battle.challenge.broadcastId, battle.opponentBroadcast).forEach { publish("/general/broadcast/$it", message) }
        }
    }

    private fun encode(battle: Battle): Map<String, Any?> = mapOf(
        "battleId" to battle.id, "tag" to battle.challenge.tag, "winnerId" to null, "state" to "active",
        "roundDurationSeconds" to 300, "timeRemainingPillDurationSeconds" to 30, "cooldownSeconds" to 30,
        "roundStartTime" to battle.startedAt / 1000, "roundEndTime" to battle.startedAt / 1000 + 300,
        "streamers" to listOf(battle.challenge.challengerId to battle.challenge.broadcastId, battle.challenge.opponentId to battle.opponentBroadcast)
            .map { (userId, broadcastId) ->
                mapOf("broadcastId" to broadcastId, "userId" to userId, "streamClientId" to null, "votes" to votes(battle.id, userId),
                    "lifetimeDiamondsEarned" to diamondsOf(userId), "profile" to profileOf(userId), "topFans" to emptyList<Any>())
            },
    )

    /** Answers a request under /battles (path without it; form fields of a form body); null for another. */
    fun request(method: String, path: List<String>, form: Map<String, String>): Pair<Int, Any?>? = synchronized(lock) {
        when {
            method == "GET" && path == listOf("battles", "tags") -> 200 to mapOf("tags" to tags.entries.map { (name, featured) ->
                val streams = challenges.values.count { it.tag == name }
                // a tag is known by its name (as a battle's tag is), offered for instant battles and challenges
                mapOf("id" to name, "name" to name, "streamCount" to streams, "isTrending" to (streams > 0), "isFeatured" to featured, "tagValues" to listOf("match", "challenge"))
            })
            method == "GET" && path.size == 2 && path[0] == "broadcast" ->
                battles.values.firstOrNull { path[1] == it.challenge.broadcastId || path[1] == it.opponentBroadcast }
                    ?.let { 200 to encode(it) } ?: (404 to mapOf("error" to "no battle"))
            method == "GET" && path.size == 2 && path[0] == "settings" -> {
                val userId = if (path[1] == "me") signedInUser else path[1]
                200 to mapOf("acceptingChallenges" to setting(userId, "acceptingChallenges"), "mergeBattleChat" to setting(userId, "mergeBattleChat"))
            }
            method == "POST" && path == listOf("settings") -> {
                val name = form["name"] ?: return@synchronized 400 to mapOf("error" to "no setting")
                settings.getOrPut(signedInUser) { mutableMapOf() }[name] = form["value"].toBoolean()
                204 to null
            }
            method == "PUT" && path.size == 2 && path[0] == "challenges" -> when {
                form["opponentId"] == null || form["broadcastId"] == null -> 400 to mapOf("error" to "no opponent or broadcast")
                !setting(form.getValue("opponentId"), "acceptingChallenges") -> 409 to mapOf("error" to "not accepting challenges")
                else -> {
                    challenges[path[1]] = Challenge(path[1], signedInUser, form.getValue("opponentId"), form.getValue("broadcastId"), form["tag"].orEmpty())
                    204 to null
                }
            }
            // the streamers one may challenge (GET /battles/opponents, OpponentsResponse), and the opponent's
            // answer to a challenge from their broadcast (POST action=accept starts the battle, decline ends the challenge)
            method == "GET" && path == listOf("opponents") -> 200 to mapOf("opponents" to opponents().mapNotNull(profileOf))
            method == "POST" && path.size == 2 && path[0] == "challenges" -> {
                val challenge = challenges[path[1]]
                when {
                    challenge == null -> 404 to mapOf("error" to "no such challenge")
                    signedInUser != challenge.opponentId -> 403 to mapOf("error" to "not your challenge")
                    form["action"] == "accept" && form["broadcastId"] != null -> { accept(path[1], form.getValue("broadcastId")); 204 to null }
                    form["action"] == "decline" -> { challenges.remove(path[1]); 204 to null }
                    else -> 400 to mapOf("error" to "no action or broadcast")
                }
            }
            // the challenger cancels it or the opponent rejects it
            method == "DELETE" && path.size == 2 && path[0] == "challenges" -> {
                val challenge = challenges[path[1]]
                when {
                    challenge == null -> 404 to mapOf("error" to "no such challenge")
                    signedInUser != challenge.challengerId && signedInUser != challenge.opponentId -> 403 to mapOf("error" to "not your challenge")
                    else -> { challenges.remove(path[1]); 204 to null }
                }
            }
            else -> null
        }
    }
}
