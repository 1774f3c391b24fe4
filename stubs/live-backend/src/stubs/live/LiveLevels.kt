// Part of the stand-in for the live module's backend (see LiveStubServer): the levels the module's level repository
// reads (GET /levels/definitions, GET /levels/user/{networkUserId}). The catalog's groups and levels, per role
// ("viewer", "streamer"), are what the stub's users add; a member's level is computed from their points: a viewer's
// are the coins they spent on gifts, a streamer's the value of the gifts they received. When a gift lifts the
// sender's viewer level, the change is told on their realtime topic "/levels" ("viewer.level-changed").
// each level names its level-up animation (GET /levels/<id>/level-up.json under the config's
// levels.assetsBaseUrl), a Lottie document of one solid shape carrying the markers the level-up view plays by.
package stubs.live

class LiveLevels(
    private val signedInUser: String,
    private val receivedBy: (String) -> Long,
    private val publish: (String, Any) -> Unit,
) {
    private class Level(val id: String, val name: String, val groupId: String, val experience: Long)
    private val groups = mapOf("viewer" to linkedMapOf<String, Pair<String, String>>(), "streamer" to linkedMapOf())
    private val levels = mapOf("viewer" to mutableListOf<Level>(), "streamer" to mutableListOf())
    /** The value of the gifts each member sent. */
    private val spent = mutableMapOf<String, Long>()

    /** A group of levels of a role, shown under its name in its color ("#RRGGBB"). */
    fun addGroup(role: String, id: String, name: String, color: String) = synchronized(this) { groups.getValue(role)[id] = name to color }

    /** A level of a role, reached at [experience] points. */
    fun addLevel(role: String, id: String, name: String, groupId: String, experience: Long) {
        synchronized(this) { levels.getValue(role).apply { add(Level(id, name, groupId, experience)) }.sortBy { it.experience } }
    }

    /** A member sent a gift worth [price] coins: their viewer points grow, and a new viewer level is told to them. */
    fun giftSent(userId: String, price: Long) = synchronized(this) {
        val before = userLevel("viewer", spentBy(userId))?.get("now")
        spent[userId] = spentBy(userId) + price
        val now = userLevel("viewer", spentBy(userId))?.get("now")
        if (now != before) publish("/levels", mapOf("application" to "levels", "type" to "viewer.level-changed", "now" to now, "previous" to before,
            "incompatibleAction" to "ignore"))
    }

    private fun spentBy(userId: String) = spent[userId] ?: 0L

    /** The answer to a GET under /levels, as (status, body). */
    fun request(path: List<String>): Pair<Int, Any?> = synchronized(this) {
        when {
            path == listOf("definitions") -> 200 to levels.keys.associateWith { role ->
                mapOf("groups" to groups.getValue(role).map { (id, group) ->
                    mapOf("id" to id, "text" to group.first, "color" to group.second, "isHidden" to false, "displayInChat" to true)
                }, "levels" to levels.getValue(role).map { level ->
                    mapOf("id" to level.id, "displayName" to level.name, "shortName" to level.name, "milestoneText" to level.name,
                        "experience" to level.experience, "groupId" to level.groupId, "imageUrl" to "levels/${level.id}/{DPI_CLASS}.png",
                        "levelUpAnimationUrl" to "levels/${level.id}/level-up.json",
                        "rewardActual" to emptyList<Any>(), "rewardHints" to emptyList<Any>())
                })
            }
            path.size == 2 && path[0] == "user" -> {
                val id = if (path[1] == "me") signedInUser else path[1]
                200 to mapOf("viewer" to userLevel("viewer", spentBy(id)), "streamer" to userLevel("streamer", receivedBy(id)))
            }
            path.size == 2 && path[1] == "level-up.json" && levels.values.flatten().any { it.id == path[0] } -> 200 to levelUpAnimation()
            else -> 404 to mapOf("error" to "no such endpoint")
        }
    }

    /** a 3 s animation of one solid square (a third of its frame); its markers show the level's views, hide them, and end the level-up. */
    private fun levelUpAnimation() = mapOf("v" to "5.7.4", "fr" to 30, "ip" to 0, "op" to 90, "w" to 360, "h" to 360, "assets" to emptyList<Any>(),
        "layers" to listOf(mapOf("ty" to 1, "ind" to 1, "nm" to "solid", "sw" to 120, "sh" to 120, "sc" to "#ffc107", "ip" to 0, "op" to 90, "st" to 0,
            "ks" to mapOf("o" to mapOf("a" to 0, "k" to 100), "p" to mapOf("a" to 0, "k" to listOf(180, 180, 0)),
                "a" to mapOf("a" to 0, "k" to listOf(60, 60, 0)), "s" to mapOf("a" to 0, "k" to listOf(100, 100, 100))))),
        "markers" to listOf(mapOf("cm" to "UI begins", "tm" to 0, "dr" to 0), mapOf("cm" to "UI ends", "tm" to 60, "dr" to 0),
            mapOf("cm" to "ending", "tm" to 85, "dr" to 0)))

    /** The level the points reached and the one after it (the last level's next is itself); none without levels. */
    private fun userLevel(role: String, points: Long): Map<String, Any?>? {
        val all = levels.getValue(role).takeIf { it.isNotEmpty() } ?: return null
        val now = all.indexOfLast { it.experience <= points }.coerceAtLeast(0)
        return mapOf("points" to points, "now" to all[now].id, "next" to all[minOf(now + 1, all.lastIndex)].id, "boosts" to emptyList<Any>())
    }
}
