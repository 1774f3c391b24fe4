// Part of the stand-in for the live module's backend (see LiveStubServer): diamond contests between streamers, in
// memory (GET /contests: the contests, a running one ending never, a finalized one long ended; GET /contests/users/<id>:
// the member's contests with their place). A member's place in a contest is their
// rank among the members by the diamonds they received in gifts (LiveStubServer's gifts; none received, no place);
// each place up to the contest's awards wins that award's diamonds. Shapes are the module's TmgUserContestResponse.
package stubs.live

class LiveContests(
    private val signedInUser: String,
    private val members: () -> Collection<String>,
    private val diamondsOf: (String) -> Long,
) {
    private class Contest(val id: String, val name: String, val awards: List<Int>, var finalized: Boolean)

    private val contests = linkedMapOf<String, Contest>()

    /** A contest awarding those diamonds to its first places, running until it is finalized. */
    fun add(id: String, name: String, awards: List<Int>, finalized: Boolean = false) = synchronized(contests) {
        contests[id] = Contest(id, name, awards, finalized)
    }

    /** Answers a request under /contests (path without it); null for another. */
    fun request(method: String, path: List<String>): Pair<Int, Any?>? = synchronized(contests) {
        if (method != "GET") return@synchronized null
        // the contests (GET /contests), one (GET /contests/<id>) and its leaderboard, no one placed (GET /contests/<id>/leaderboard)
        if (path.isEmpty()) return@synchronized 200 to mapOf("items" to contests.values.map { encode(it) })
        if (path[0] != "users") return@synchronized contests[path[0]]?.let { contest ->
            if (path.size == 1) 200 to encode(contest) else 200 to mapOf("items" to emptyList<Any>(), "nextCursor" to null)
        } ?: (404 to mapOf("error" to "no such contest"))
        if (path.size != 2) return@synchronized null
        val userId = if (path[1] == "me") signedInUser else path[1]
        val ranking = members().map { it to diamondsOf(it) }.filter { it.second > 0 }.sortedByDescending { it.second }
        val place = ranking.indexOfFirst { it.first == userId }.takeIf { it >= 0 }
        200 to mapOf("items" to contests.values.map { contest ->
            mapOf("position" to place?.plus(1),
                "diamondsToNextPosition" to place?.takeIf { it > 0 }?.let { ranking[it - 1].second - ranking[it].second },
                "contest" to encode(contest))
        })
    }

    private fun encode(contest: Contest) = mapOf(
        "id" to contest.id, "name" to contest.name, "networks" to listOf(signedInUser.substringBefore(':')),
        "startDateMs" to 0L, "endDateMs" to if (contest.finalized) 0L else Long.MAX_VALUE, "streamMinStartPosition" to 1,
        "styling" to mapOf("winners" to contest.awards.size, "siteUrl" to "https://example.com/contests/${contest.id}",
            "bannerImageUrl" to null, "logoImageUrl" to null, "primaryColor" to "#FFC107", "secondaryColor" to "#FF9800",
            "textColor" to "#FFFFFF", "positionDisplay" to "pill", "positionStrokeColor" to "#000000",
            "hideInStreamMinPosition" to false, "favoriteAsset" to "light"),
        "details" to mapOf("awards" to contest.awards.map { mapOf("type" to "diamonds", "value" to it) }),
        "state" to if (contest.finalized) "FINALIZED" else "CREATED",
    )
}
