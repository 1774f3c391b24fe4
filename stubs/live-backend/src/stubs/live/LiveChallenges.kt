// Part of the stand-in for the live module's backend (see LiveStubServer): the challenges (promotions) a
// member works towards, in memory: the catalog on sale (GET /live/challenges/catalog, one page), a member's
// progress (GET /promotions/challenges/users/<id>) and the claim of a completed one's prize (POST
// /promotions/challenges/<id>/claim). A challenge's goal is diamonds received: its progress is what the
// member received in gifts (LiveStubServer's gifts), completed once it reaches the goal; a claimed one leaves
// the member's list. Shapes are those of the module's TmgChallengesCatalog / TmgChallengesProgressResponse.
// the signed-in member's progress changes are told on their realtime topic "/challenges"
// ("challenge.progressChanged", then "challenge.completed" when a goal is reached: TmgChallenges*Message).
package stubs.live

class LiveChallenges(private val signedInUser: String, private val diamondsOf: (String) -> Long,
                     private val publish: (String, Any) -> Unit = { _, _ -> }) {

    private class Challenge(val id: String, val name: String, val group: String, val completionAmount: Int)

    private val catalog = linkedMapOf<String, Challenge>()
    private val claimed = mutableSetOf<Pair<String, String>>() // member, challenge

    /** A challenge on the catalog: receive [completionAmount] diamonds; group is "streamer" or "viewer". */
    fun add(id: String, name: String, completionAmount: Int, group: String = "streamer") = synchronized(catalog) {
        catalog[id] = Challenge(id, name, group, completionAmount)
    }

    fun isClaimed(userId: String, challengeId: String) = synchronized(catalog) { (userId to challengeId) in claimed }

    /** Answers a request under /live/challenges or /promotions/challenges (path without those two segments); null for another. */
    fun request(method: String, root: String, path: List<String>): Pair<Int, Any?>? = synchronized(catalog) {
        when {
            root == "live" && method == "GET" && path == listOf("catalog") ->
                200 to mapOf("total" to catalog.size, "items" to catalog.values.map(::encode), "nextCursor" to null)
            root == "promotions" && method == "GET" && path.size == 2 && path[0] == "users" -> {
                val userId = if (path[1] == "me") signedInUser else path[1]
                200 to mapOf("items" to catalog.values.filter { (userId to it.id) !in claimed }.map { progress(userId, it) })
            }
            root == "promotions" && method == "POST" && path.size == 2 && path[1] == "claim" -> {
                val challenge = catalog[path[0]] ?: return@synchronized 404 to mapOf("error" to "no such challenge")
                when {
                    progress(signedInUser, challenge)["status"] != "completed" -> 409 to mapOf("error" to "not completed")
                    !claimed.add(signedInUser to challenge.id) -> 409 to mapOf("error" to "already claimed")
                    else -> 204 to null
                }
            }
            else -> null
        }
    }

    /** [userId] received gifts, having had [before] diamonds: the signed-in member is told each unclaimed challenge's progress. */
    fun diamondsReceived(userId: String, before: Long) = synchronized(catalog) {
        if (userId != signedInUser) return@synchronized
        catalog.values.filter { (userId to it.id) !in claimed && before < it.completionAmount }.forEach { challenge ->
            val now = progress(userId, challenge)
            publish("/challenges", mapOf("application" to "challenges", "type" to "challenge.progressChanged", "challengeId" to challenge.id,
                "previousAmount" to before, "currentAmount" to now["currentAmount"]!!, "incompatibleAction" to "ignore"))
            if (now["status"] == "completed") publish("/challenges", mapOf("application" to "challenges", "type" to "challenge.completed",
                "challengeId" to challenge.id, "incompatibleAction" to "ignore"))
        }
    }

    private fun progress(userId: String, challenge: Challenge): Map<String, Any> {
        val amount = minOf(diamondsOf(userId), challenge.completionAmount.toLong())
        return mapOf("challengeId" to challenge.id, "currentAmount" to amount,
            "status" to if (amount >= challenge.completionAmount) "completed" else "active")
    }

    private fun encode(challenge: Challenge) = mapOf(
        "productId" to challenge.id, "productSku" to "challenge:${challenge.id}", "name" to challenge.name,
        "details" to mapOf("imageUrl" to null, "group" to challenge.group, "completionAmount" to challenge.completionAmount),
        "categories" to emptyList<String>(), "requiresAny" to emptyList<String>(),
        "availability" to mapOf("endTime" to System.currentTimeMillis() + 7 * 86_400_000L),
        "purchase" to mapOf("price" to 0, "currency" to "diamonds"),
        "exchange" to mapOf("price" to 0, "currency" to "coins"),
    )
}
