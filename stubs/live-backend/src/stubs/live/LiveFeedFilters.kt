// part of the stand-in for the live module's backend (see LiveStubServer): the feeds'
// filters (the "filters" parameter ParseUtil.searchFiltersToParams builds: gender, region.country,
// language) applied to the broadcasters' profile fields ("gender", "country", "languages"), and the
// discover tab's cards (sns-video:getDiscoverCategories), each a page of a feed the broadcasts make.
package stubs.live

class LiveFeedFilters(private val profileField: (userId: String, name: String) -> Any?) {

    /** Whether the broadcaster passes the filters; no filters (or "all", "any") admit everyone. */
    fun admits(userId: String, filters: Map<*, *>?): Boolean {
        if (filters == null) return true
        val gender = filters["gender"]?.toString()
        if (gender != null && gender != "all" && profileField(userId, "gender") != gender) return false
        val country = (filters["region"] as Map<*, *>?)?.get("country")
        if (country != null && profileField(userId, "country") != country) return false
        val languages = (filters["language"] as List<*>?).orEmpty()
        return languages.isEmpty() || (profileField(userId, "languages") as List<*>?).orEmpty().any { it in languages }
    }
}

/**
 * The discover tab's cards: one per feed that has broadcasts passing the filters (trending, then those of the
 * members the signed-in user follows), each holding its feed's first page; there are no further pages.
 */
fun LiveBroadcasts.discoverCategories(params: Map<*, *>): Map<String, Any?> = mapOf(
    "items" to listOf("trending" to "Trending", "following" to "Following").mapNotNull { (source, title) ->
        @Suppress("UNCHECKED_CAST")
        val page = (call("sns-video:getBroadcasts", mapOf("feed" to source, "pageSize" to 10, "filters" to params["filters"])).second as Map<String, Any?>)["result"] as Map<*, *>
        if ((page["objects"] as List<*>).isEmpty()) null
        else mapOf("cardType" to "mediumSquare", "title" to title, "source" to source, "layoutType" to "marquee", "result" to page)
    },
    "nextCursor" to null,
)
