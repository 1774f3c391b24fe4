// part of the stand-in for the live module's backend (see LiveStubServer): the streamers' fans, from the
// gifts members sent them. Each gift (sender, streamer, diamonds, when, broadcast) is kept; a streamer's personal leaderboard
// (GET /leaderboards/personal/<id>/<currency>) ranks the gifters by the diamonds they gave in the period (WEEK: since
// Monday 00:00 UTC, PREVIOUS_WEEK: the week before, ALL: ever), a page at a time (the cursor is the offset of the
// page); a streamer's record (GET /leaderboards/record/<id>/<currency>) is the diamonds received in the period; the
// streamer profile's "top3" are the three who gave the most ever.
package stubs.live

import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

class LiveFans(private val profileOf: (String) -> Map<String, Any?>?, private val clock: () -> Long = System::currentTimeMillis) {

    private class Gift(val sender: String, val streamer: String, val diamonds: Long, val at: Long, val broadcast: String?)

    private val gifts = mutableListOf<Gift>()

    /** [sender] gave [streamer] a gift worth [diamonds] (in their [broadcast]). */
    fun giftSent(sender: String, streamer: String, diamonds: Long, broadcast: String? = null) =
        synchronized(gifts) { gifts.add(Gift(sender, streamer, diamonds, clock(), broadcast)) }

    /** the members who sent gifts in the broadcast (member to the diamonds they gave in it), most diamonds first. */
    fun giftersOf(broadcast: String): List<Pair<String, Long>> = synchronized(gifts) {
        gifts.filter { it.broadcast == broadcast }.groupBy { it.sender }
            .map { (fan, given) -> fan to given.sumOf { it.diamonds } }
            .sortedByDescending { it.second }
    }

    /** The streamer's fans in the period (fan to the diamonds they gave), most diamonds first. */
    fun fansOf(streamer: String, period: String): List<Pair<String, Long>> = synchronized(gifts) {
        val range = range(period)
        gifts.filter { it.streamer == streamer && it.at in range }.groupBy { it.sender }
            .map { (fan, given) -> fan to given.sumOf { it.diamonds } }
            .sortedByDescending { it.second }
    }

    /** The profiles of the streamer's three top fans of all time. */
    fun top3(streamer: String): List<Map<String, Any?>> = fansOf(streamer, "ALL").take(3).mapNotNull { profileOf(it.first) }

    private fun range(period: String): LongRange {
        val weekStart = Instant.ofEpochMilli(clock()).atZone(ZoneOffset.UTC).toLocalDate()
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        return when (period) {
            "WEEK" -> weekStart..Long.MAX_VALUE
            "PREVIOUS_WEEK" -> (weekStart - WEEK_MILLIS) until weekStart
            else -> Long.MIN_VALUE..Long.MAX_VALUE
        }
    }

    /** A request under /leaderboards (the path after it); null for one this part does not serve. */
    fun request(path: List<String>, query: Map<String, String>): Pair<Int, Any?>? {
        val period = query["period"] ?: "ALL"
        return when {
            path.size == 3 && path[0] == "personal" -> {
                val fans = fansOf(path[1], period)
                val from = query["cursor"]?.toIntOrNull() ?: 0
                val size = query["size"]?.toIntOrNull() ?: 20
                200 to mapOf("limit" to size, "nextCursor" to (from + size).takeIf { it < fans.size }?.toString(),
                    "items" to fans.drop(from).take(size).map { (fan, diamonds) -> mapOf("score" to diamonds, "user" to profileOf(fan)) })
            }
            path.size == 3 && path[0] == "record" ->
                200 to mapOf("networkUserId" to path[1], "currency" to path[2], "period" to period, "score" to fansOf(path[1], period).sumOf { it.second })
            else -> null
        }
    }

    private companion object {
        const val WEEK_MILLIS = 7 * 24 * 3_600_000L
    }
}
