// Part of the app's backend stand-in (AppStubServer): the currently-into service (services/dordaria/api/...). It offers
// the categories and the interests each suggests (a test adds them), searches a category's interests by name, and keeps
// each member's currently-into: the interests they added (at most MAX_ALLOWED), less those they deleted. Answers are in
// the JSON names of CategoriesConfigResponse, CurrentInterestResponse and SelfCurrentInterestResponse.
package stubs.app

class AppDordaRia {

    /** The categories offered: id -> title. */
    val categories = LinkedHashMap<Int, String>()
    /** The interests the categories suggest: interest id -> (category id, name). */
    val interests = LinkedHashMap<String, Pair<Int, String>>()
    private val chosen = HashMap<String, LinkedHashSet<String>>()   // userId -> the interest ids of their currently-into

    /** The names of the member's currently-into, in the order added. */
    @Synchronized
    fun currentlyInto(userId: String): List<String> = chosen[userId].orEmpty().map { interests.getValue(it).second }

    /**
     * The answer (status, body) to a currently-into request, or null when the route is none of them. [params] are the
     * query's (a list repeats its name); [picture] gives the URL of a named picture.
     */
    @Synchronized
    fun answer(method: String, route: String, userId: String, params: List<Pair<String, String>>, picture: (String) -> String,
               body: () -> Map<String, Any?>): Pair<Int, Any?>? = when {
        method == "GET" && route == "$ROOT/categoriesconfig" -> 200 to mapOf("maxAllowed" to MAX_ALLOWED, "categories" to categories.map { (id, title) ->
            mapOf("id" to id, "name" to title, "title" to title, "description" to "", "imageUrl" to picture("category-$id"),
                "iconUrl" to picture("category-$id-icon"))
        })
        method == "POST" && route == "$ROOT/currentinterests/search" -> {
            val request = body()
            val category = (request["category"] as? Number)?.toInt()
            val text = request["searchText"] as? String ?: ""
            200 to mapOf("items" to interests.filter { (_, it) -> it.first == category && it.second.contains(text, ignoreCase = true) }
                .keys.map { interest(it, picture) })
        }
        method == "GET" && route == "$ROOT/selfcurrentinterests" -> 200 to mapOf("items" to params.filter { it.first == "userIds" }.map { (_, id) ->
            mapOf("items" to chosen[id].orEmpty().map { interest(it, picture) })
        })
        method == "POST" && route == "$ROOT/selfcurrentinterests" -> {
            @Suppress("UNCHECKED_CAST")
            val ids = (body()["items"] as? List<Map<String, Any?>>).orEmpty().map { it["interestId"] as? String }
            val mine = chosen.getOrPut(userId) { LinkedHashSet() }
            when {
                ids.any { it !in interests } -> 400 to "No such interest"
                (mine + ids.filterNotNull()).size > MAX_ALLOWED -> 400 to "At most $MAX_ALLOWED currently-into"
                else -> { mine += ids.filterNotNull(); 200 to null }
            }
        }
        method == "DELETE" && route == "$ROOT/selfcurrentinterests" -> {
            chosen[userId]?.removeAll(params.filter { it.first == "interestIds" }.map { it.second }.toSet())
            200 to null
        }
        else -> null
    }

    private fun interest(id: String, picture: (String) -> String): Map<String, Any?> {
        val (category, name) = interests.getValue(id)
        return mapOf("interestId" to id, "name" to name, "category" to category, "categoryTitle" to categories[category],
            "categoryIconUrl" to picture("category-$category-icon"), "imageUrl" to picture("interest-$id"))
    }

    private companion object {
        const val ROOT = "services/dordaria/api"
        /** The most currently-into a member keeps. */
        const val MAX_ALLOWED = 6
    }
}
