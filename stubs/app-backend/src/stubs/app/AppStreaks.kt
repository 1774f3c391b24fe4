// Part of the app's backend stand-in (AppStubServer): the streaks service's daily streak (services/streaks/status and
// services/streaks/event). A member's streak is the run of days, up to today or yesterday, on each of which they opened
// the app (an AppOpen event, or a day a test records); a member with no such run has no status (404), and one who has
// viewed today's streak (services/streaks/status/markasviewed) has nothing new to show (204). Answers are in the JSON
// names of StreaksStatusGetResponse: the streak as its week of seven days (the week's first day, the days of it achieved).
package stubs.app

import java.time.LocalDate

class AppStreaks {

    private val opened = HashMap<String, MutableSet<LocalDate>>()   // userId -> the days they opened the app
    private val viewed = HashMap<String, LocalDate>()               // userId -> the last day they viewed their streak

    /** Records that the member opened the app on the day. */
    @Synchronized
    fun opened(userId: String, day: LocalDate = LocalDate.now()) {
        opened.getOrPut(userId) { HashSet() } += day
    }

    /** Records that the member viewed today's streak. */
    @Synchronized
    fun viewed(userId: String) {
        viewed[userId] = LocalDate.now()
    }

    /** Whether the member has viewed today's streak. */
    @Synchronized
    fun hasViewed(userId: String): Boolean = viewed[userId] == LocalDate.now()

    /** The answer (status, body) to a streaks request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, body: () -> Map<String, Any?>): Pair<Int, Any?>? = when {
        method == "POST" && route == "services/streaks/event" ->
            if (body()["event"] == "AppOpen") { opened(userId); 200 to null } else 400 to "Unknown event"
        method == "POST" && route == "services/streaks/status/markasviewed" -> { viewed(userId); 200 to null }
        method == "GET" && route == "services/streaks/status" -> {
            val days = opened[userId].orEmpty()
            var day = LocalDate.now().let { if (it in days) it else it.minusDays(1) }
            var streak = 0
            while (day in days) { streak++; day = day.minusDays(1) }
            // The streak is told by its week of seven: the week's first day and the days of it achieved
            val week = mapOf("title" to "$streak day streak", "startCount" to (streak - 1) / 7 * 7 + 1, "streak" to (streak - 1) % 7 + 1)
            if (streak == 0) 404 to "No streak" else if (viewed[userId] == LocalDate.now()) 204 to null else 200 to mapOf("streak" to week, "haptic" to false)
        }
        else -> null
    }
}
