// Part of the stand-in for the live module's backend (see LiveStubServer): the streamers' goals, in memory (the
// module's TmgGoalsApi): PUT /goals/<id> starts a goal on the caller's live broadcast (body: the module's
// CreateGoalRequest: broadcastId, title, target {type, amount}; 409 while the streamer has one running), DELETE
// /goals/<id> ends it. A diamonds goal's progress (amountReached) is the diamonds its streamer received in gifts
// since it started; each change is told on the streamer's realtime user topic (/general/user/<id>, where the
// module's TmgGoalsRepository listens) as its TmgGoalUpdateMessage: goalCreated, goalUpdate, goalSuccess once the
// target is reached (the goal then ends) and goalCanceled.
// a streamer's running goal is also carried in their broadcast's metadata (GET video-metadata/broadcast/<id>:
// its features, the goal as a "goals" feature, the module's TmgSnsGoalsFeature with the goal as TmgGoalsResponse).
package stubs.live

class LiveGoals(
    private val signedInUser: String,
    private val broadcasterOf: (String) -> String?,
    private val diamondsOf: (String) -> Long,
    private val publish: (topic: String, message: Any) -> Unit,
    /** The monitor guarding this state: the server's, as diamondsOf and the gift orders take it too. */
    private val lock: Any = Any(),
) {

    /** A running goal: its streamer, what they asked for and the diamonds they had received when it started. */
    private class Goal(val id: String, val userId: String, val title: String, val type: String, val amount: Int, val diamondsAtStart: Long)

    private val goals = linkedMapOf<String, Goal>()

    /** The running goal of a streamer: its title, target amount and the amount reached. */
    fun goalOf(userId: String): Triple<String, Int, Int>? = synchronized(lock) {
        goals.values.firstOrNull { it.userId == userId }?.let { Triple(it.title, it.amount, reached(it)) }
    }

    /** Answers a request under /goals (path without that segment); null for another. */
    fun request(method: String, path: List<String>, body: Map<*, *>?): Pair<Int, Any?>? = synchronized(lock) {
        when {
            method == "PUT" && path.size == 1 -> {
                val broadcaster = body?.get("broadcastId")?.let { broadcasterOf(it.toString()) }
                val target = body?.get("target") as Map<*, *>?
                val amount = (target?.get("amount") as Number?)?.toInt() ?: 0
                val title = body?.get("title")?.toString()
                when {
                    broadcaster == null || target == null || title == null || amount <= 0 -> 400 to mapOf("error" to "no such broadcast, or no title or target")
                    broadcaster != signedInUser -> 403 to mapOf("error" to "caller is not the streamer")
                    goals.values.any { it.userId == broadcaster } -> 409 to mapOf("error" to "a goal is running")
                    else -> {
                        start(path[0], broadcaster, title, target["type"].toString(), amount)
                        204 to null
                    }
                }
            }
            method == "DELETE" && path.size == 1 -> {
                val goal = goals[path[0]]
                when {
                    goal == null -> 404 to mapOf("error" to "no such goal")
                    goal.userId != signedInUser -> 403 to mapOf("error" to "caller is not the streamer")
                    else -> {
                        goals.remove(goal.id)
                        tell("goalCanceled", goal)
                        204 to null
                    }
                }
            }
            else -> null
        }
    }

    /** starts a goal for a streamer (as their PUT does), told on their topic. */
    fun start(id: String, userId: String, title: String, type: String, amount: Int) = synchronized(lock) {
        val goal = Goal(id, userId, title, type, amount, diamondsOf(userId))
        goals[goal.id] = goal
        tell("goalCreated", goal)
    }

    /** the features of a streamer's broadcast metadata: their running goal. */
    fun features(userId: String?): List<Map<String, Any?>> = synchronized(lock) {
        goals.values.filter { it.userId == userId }.map { mapOf("type" to "goals", "incompatibleAction" to "ignore", "payload" to encode(it)) }
    }

    /** A streamer received gifts (after they were counted): their running goal's progress is told, its success once reached. */
    fun giftReceived(userId: String) = synchronized(lock) {
        goals.values.filter { it.userId == userId }.forEach { goal ->
            if (reached(goal) >= goal.amount) {
                goals.remove(goal.id)
                tell("goalSuccess", goal)
            } else tell("goalUpdate", goal)
        }
    }

    private fun reached(goal: Goal) = (diamondsOf(goal.userId) - goal.diamondsAtStart).toInt()

    private fun tell(type: String, goal: Goal) = publish("/general/user/${goal.userId}", mapOf(
        "application" to "goals", "type" to type) + encode(goal))

    private fun encode(goal: Goal) = mapOf("id" to goal.id, "title" to goal.title,
        "target" to mapOf("type" to goal.type, "amount" to goal.amount), "amountReached" to reached(goal))
}
