// Part of the stand-in for the live module's backend (see LiveStubServer): the announcements the module's
// announcement repository pages through (GET /announcements?limit=&cursor=), held in memory in the order they
// were added, each in the shape of the module's TmgAnnouncement subtypes ("type" names the subtype).
package stubs.live

class LiveAnnouncements {

    private val announcements = mutableListOf<Map<String, Any?>>()

    /** A member's show: its web page and its next showing (epoch millis). */
    fun addShow(id: String, userId: String, webPageUrl: String, startTime: Long, endTime: Long) = synchronized(announcements) {
        announcements.add(mapOf("type" to "show", "announcementId" to id, "details" to mapOf(
            "bannerImageURL" to "https://example.com/shows/$id/@size_bucket.png", "webPageURL" to webPageUrl,
            "userId" to userId, "nextShowStartTime" to startTime, "nextShowEndTime" to endTime)))
    }

    /** A page of the announcements; the cursor is the offset of the next page, none after the last. */
    fun page(limit: Int, cursor: String?): Map<String, Any?> = synchronized(announcements) {
        val from = cursor?.toIntOrNull() ?: 0
        mapOf("items" to announcements.drop(from).take(limit), "nextCursor" to (from + limit).takeIf { it < announcements.size }?.toString())
    }
}
