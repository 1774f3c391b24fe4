// Part of the stand-in for the live module's backend (see LiveStubServer): the streamer's scheduled shows
// (TmgScheduledShowsApi: PUT /shows/<id> creates one under the id the client chose, GET /shows lists the
// upcoming ones, GET /shows/<id> reads one, GET /shows/user/me counts the signed-in user's shows of the week
// against the limits), the streamer's past broadcasts (TmgStreamHistoryApi: GET /broadcast-history/history)
// and the streamer's monthly bonus (TmgStreamerBonusApi: GET /user-bonus/progress and /user-bonus/history),
// each answer computed from in-memory state: the shows, the broadcasts (LiveBroadcasts) and the diamonds
// the gifts sent in each broadcast gave.
package stubs.live

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LiveShows(
    private val signedInUser: String,
    private val broadcasts: LiveBroadcasts,
    private val profileOf: (String) -> Map<String, Any?>?,
) {
    private class Show(val id: String, val ownerId: String, val title: String, val description: String, val startTimestamp: Long) {
        val participants = linkedSetOf<String>()
    }

    private val shows = linkedMapOf<String, Show>()
    /** Diamonds the gifts sent in each broadcast gave its streamer. */
    private val diamondsByBroadcast = mutableMapOf<String, Long>()

    /** A gift worth [diamonds] was sent in the broadcast. */
    fun giftReceived(broadcastId: String, diamonds: Long) = synchronized(this) {
        diamondsByBroadcast[broadcastId] = (diamondsByBroadcast[broadcastId] ?: 0L) + diamonds
    }

    /** The titles of the shows a member scheduled, in scheduling order. */
    fun titlesOf(ownerId: String): List<String> = synchronized(this) { shows.values.filter { it.ownerId == ownerId }.map { it.title } }

    /** Answers a request under /shows, /broadcast-history or /user-bonus: the HTTP status and body. */
    fun request(method: String, path: List<String>, body: Map<*, *>?, query: Map<String, String>): Pair<Int, Any?> = synchronized(this) {
        val notFound = 404 to mapOf("error" to "no such endpoint")
        when (path.getOrNull(0)) {
            "shows" -> shows(method, path.drop(1), body, query)
            "broadcast-history" -> if (method == "GET" && path == listOf("broadcast-history", "history")) history(query) else notFound
            "user-bonus" -> when {
                method == "GET" && path.getOrNull(1) == "progress" -> 200 to progress()
                method == "GET" && path.getOrNull(1) == "history" -> 200 to bonusHistory(query)
                else -> notFound
            }
            else -> notFound
        }
    }

    // a page: the items from the cursor (an offset) on, and the next page's cursor while more are left
    private fun <T> page(items: List<T>, query: Map<String, String>): Pair<List<T>, String?> {
        val from = query["cursor"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        return items.drop(from).take(limit) to (from + limit).takeIf { it < items.size }?.toString()
    }

    private fun shows(method: String, path: List<String>, body: Map<*, *>?, query: Map<String, String>): Pair<Int, Any?> {
        // the shows not over yet (a show lasts SHOW_MINUTES), soonest first; "my" ones are those hosted or attended
        fun upcoming() = shows.values.filter { it.startTimestamp + SHOW_MINUTES * 60_000L > System.currentTimeMillis() }.sortedBy { it.startTimestamp }
        fun encode(show: Show, category: String?) = mapOf("id" to show.id, "title" to show.title, "description" to show.description,
            "startTimestamp" to show.startTimestamp, "subscribed" to (signedInUser in show.participants), "owner" to profileOf(show.ownerId),
            "category" to category, "live" to broadcasts.broadcastsOf(show.ownerId).any { it.endedAt == null })
        return when {
            method == "GET" && path == listOf("user", "me") -> {
                val weekStart = System.currentTimeMillis() - 7 * 86_400_000L
                200 to mapOf("dailyLimit" to DAILY_LIMIT, "weeklyLimit" to WEEKLY_LIMIT,
                    "weeklyScheduledShowsCount" to upcoming().count { it.ownerId == signedInUser && it.startTimestamp >= weekStart })
            }
            method == "GET" && path.isEmpty() -> {
                val listed = when (query["type"]) {
                    "my" -> upcoming().filter { it.ownerId == signedInUser || signedInUser in it.participants }
                        .map { encode(it, if (it.ownerId == signedInUser) "hosted" else "attending") }
                    else -> upcoming().map { encode(it, null) }
                }
                val (items, next) = page(listed, query)
                200 to mapOf("items" to items, "nextCursor" to next)
            }
            path.size == 1 && method == "GET" -> shows[path[0]]?.let { 200 to encode(it, null) } ?: (404 to mapOf("error" to "no such show"))
            // the client names a new show; creating it again answers the show made first
            path.size == 1 && method == "PUT" -> {
                val show = shows.getOrPut(path[0]) {
                    Show(path[0], signedInUser, body?.get("title").toString(), body?.get("description").toString(), (body?.get("startTimestamp") as Number).toLong())
                }
                201 to encode(show, null)
            }
            else -> 404 to mapOf("error" to "no such endpoint")
        }
    }

    // the signed-in streamer's ended broadcasts, newest first, with the diamonds their gifts gave (dates in seconds)
    private fun history(query: Map<String, String>): Pair<Int, Any?> {
        val ended = broadcasts.broadcastsOf(signedInUser).filter { it.endedAt != null }.map {
            mapOf("broadcastId" to it.id, "startDate" to it.startedAt.time / 1000, "endDate" to it.endedAt!!.time / 1000,
                "diamondsCount" to (diamondsByBroadcast[it.id] ?: 0L), "viewersCount" to it.viewers, "newFans" to 0,
                "streamDescription" to it.description, "topGifters" to emptyList<Any>())
        }
        val (items, next) = page(ended, query)
        return 200 to mapOf("broadcasts" to items, "metadata" to mapOf("nextCursor" to next))
    }

    // the start (UTC) of the day, or of the month, the time is in
    private fun dayStart(time: Long) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun monthStart(time: Long) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        timeInMillis = dayStart(time); set(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis

    // minutes streamed and diamonds received in the broadcasts the streamer started since [from] (and before [until])
    private fun streamed(from: Long, until: Long = Long.MAX_VALUE): Pair<Long, Long> {
        val now = System.currentTimeMillis()
        val within = broadcasts.broadcastsOf(signedInUser).filter { it.startedAt.time in from until until }
        return within.sumOf { ((it.endedAt?.time ?: now) - it.startedAt.time) / 60_000L } to within.sumOf { diamondsByBroadcast[it.id] ?: 0L }
    }

    // each milestone reached (in minutes, in diamonds) adds its percent to the bonus
    private fun bonusPercent(minutes: Long, diamonds: Long) =
        MILESTONES.filter { minutes >= it.minutes }.sumOf { it.minutesPercent.toDouble() } + MILESTONES.filter { diamonds >= it.diamonds }.sumOf { it.diamondsPercent.toDouble() }

    private fun progress(): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val (minutes, diamonds) = streamed(monthStart(now))
        val percent = bonusPercent(minutes, diamonds)
        return mapOf("diamondsReceived" to diamonds, "totalMinutesStreamed" to minutes, "dailyMinutesStreamed" to streamed(dayStart(now)).first,
            "dailyMinutesStreamLimit" to DAILY_MINUTES_LIMIT, "bonusPercent" to percent,
            "maxBonusPercent" to MILESTONES.sumOf { (it.minutesPercent + it.diamondsPercent).toDouble() },
            "expectedBonusDiamonds" to (diamonds * percent / 100).toLong(),
            "currentServerISODate" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(now)),
            "milestones" to MILESTONES.map { mapOf("timeInMinutes" to it.minutes, "pctTimeInMinutes" to it.minutesPercent,
                "diamonds" to it.diamonds, "pctDiamonds" to it.diamondsPercent) })
    }

    // the months before this one in which the streamer streamed, newest first, with the bonus each earned (months in seconds)
    private fun bonusHistory(query: Map<String, String>): Map<String, Any?> {
        val thisMonth = monthStart(System.currentTimeMillis())
        val months = broadcasts.broadcastsOf(signedInUser).map { monthStart(it.startedAt.time) }.filter { it < thisMonth }.distinct().sortedDescending()
        val (items, next) = page(months.map { month ->
            val nextMonth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = month; add(Calendar.MONTH, 1) }.timeInMillis
            val (minutes, diamonds) = streamed(month, nextMonth)
            val percent = bonusPercent(minutes, diamonds)
            mapOf("awardMonth" to month / 1000, "awardDiamonds" to diamonds, "bonusPercent" to percent, "timeInMinutes" to minutes,
                "awardBonusDiamonds" to (diamonds * percent / 100).toLong())
        }, query)
        return mapOf("rewards" to items, "metadata" to mapOf("nextCursor" to next))
    }

    private class Milestone(val minutes: Int, val minutesPercent: Float, val diamonds: Int, val diamondsPercent: Float)

    private companion object {
        const val SHOW_MINUTES = 60
        const val DAILY_LIMIT = 3
        const val WEEKLY_LIMIT = 7
        const val DAILY_MINUTES_LIMIT = 240
        val MILESTONES = listOf(Milestone(60, 2f, 500, 2f), Milestone(600, 5f, 5_000, 5f), Milestone(1_800, 10f, 20_000, 10f), Milestone(3_600, 15f, 50_000, 15f))
    }
}
