// Part of the app's backend stand-in (AppStubServer): the streaks service's challenges (services/streaks/challenges/status,
// .../challenge/start and .../challenge/complete). Each member has the challenges offered (a test adds them) in a state of
// their own: NotStarted until they start it, then Started until they complete or decline it (Completed, Declined); a
// completion carries the reward a test sets for the challenge. Answers are in the JSON names of ChallengeStatusGetResponse,
// ChallengeStartPostResponse and ChallengeCompletePostResponse.
package stubs.app

import java.time.Instant

class AppChallenges {

    private class Run(var status: String = NOT_STARTED, var start: Instant? = null, var declined: Boolean = false)

    /** The challenges offered to every member: id -> title. */
    val offered = LinkedHashMap<Int, String>()
    /** The reward a completed challenge grants: id -> reward type id (1 boost, 2 super likes, 3 notes); none when absent. */
    val rewards = HashMap<Int, Int>()
    private val runs = HashMap<String, HashMap<Int, Run>>()   // userId -> challenge id -> the member's run of it

    /** The member's state in a challenge: NotStarted, Started, Completed or Declined. */
    @Synchronized
    fun status(userId: String, challengeId: Int): String = run(userId, challengeId).status

    private fun run(userId: String, challengeId: Int) = runs.getOrPut(userId) { HashMap() }.getOrPut(challengeId) { Run() }

    /** The answer (status, body) to a challenge request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, body: () -> Map<String, Any?>): Pair<Int, Any?>? = when {
        method == "GET" && route == "services/streaks/challenges/status" -> 200 to mapOf("challenges" to offered.map { (id, title) ->
            val run = run(userId, id)
            mapOf("challengeId" to id, "status" to run.status, "eligible" to (run.status == NOT_STARTED || run.status == STARTED),
                "startTime" to run.start?.toEpochMilli(), "content" to listOf(mapOf("title" to title)))
        })
        method == "POST" && route == "services/streaks/challenge/start" -> change(userId, body()) { run, _ ->
            if (run.status != NOT_STARTED) return@change 409 to "The challenge has already been started"
            run.status = STARTED
            run.start = Instant.now()
            200 to null
        }
        method == "POST" && route == "services/streaks/challenge/complete" -> change(userId, body()) { run, request ->
            if (run.status != STARTED) return@change 409 to "The challenge is not running"
            run.declined = request["declined"] == true
            run.status = if (run.declined) DECLINED else COMPLETED
            val reward = rewards[(request["challengeId"] as Number).toInt()]?.takeIf { !run.declined }
            200 to mapOf("declined" to run.declined) + (reward?.let { mapOf("reward" to mapOf("rewardTypeId" to it)) } ?: emptyMap())
        }
        else -> null
    }

    /** A change to the member's run of the challenge the request names; the answer describes the run after it. */
    private fun change(userId: String, request: Map<String, Any?>, apply: (Run, Map<String, Any?>) -> Pair<Int, Any?>): Pair<Int, Any?> {
        val id = (request["challengeId"] as? Number)?.toInt()?.takeIf { it in offered } ?: return 404 to "No such challenge"
        val run = run(userId, id)
        val (code, extra) = apply(run, request)
        if (code >= 400) return code to extra
        @Suppress("UNCHECKED_CAST")
        return code to mapOf("challengeId" to id, "status" to run.status, "startTime" to run.start?.toEpochMilli()) + (extra as? Map<String, Any?>).orEmpty()
    }

    private companion object {
        const val NOT_STARTED = "NotStarted"
        const val STARTED = "Started"
        const val COMPLETED = "Completed"
        const val DECLINED = "Declined"
    }
}
