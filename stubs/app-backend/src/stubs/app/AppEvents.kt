// Part of the app's backend stand-in (AppStubServer): the in-person events (the IRL events API that AffinityNetworkApi
// calls under api/irl/): the markets, the events with their place and times, and each member's interest in an event
// (the RSVP the event's guest list is made of), all in memory. Answers are computed from that state in the JSON names
// of the app's models (MetrosResponse, EventsResponse of EventSummary, EventDetailResponse, EventGuestsResponse); an
// interest is set as EventInterestRequest sends it.
package stubs.app

import java.time.Instant
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AppEvents {

    private class Market(val id: String, val displayName: String, val shortName: String)

    private class Event(
        val id: String, val title: String, val description: String, val marketId: String, val start: Instant,
        val end: Instant, val timezone: String, val locationLabel: String, val venueAddress: String,
        val latitude: Double, val longitude: Double, val imageUrl: String, val rsvpUrl: String?, val shareUrl: String?,
    )

    /** The member asking: their id and location (the nearby events are within [NEARBY_MILES] of it). */
    class Asker(val userId: String, val latitude: Double, val longitude: Double)

    private val markets = LinkedHashMap<String, Market>()
    private val events = LinkedHashMap<String, Event>()
    private val interest = HashMap<String, LinkedHashMap<String, String>>()   // event id -> member id -> state, in the order set
    private var nextId = 1

    @Synchronized
    fun addMarket(id: String, displayName: String, shortName: String = displayName) {
        markets[id] = Market(id, displayName, shortName)
    }

    /** An event in a market, held at a place (its coordinates decide whether it is near a member). Returns its id. */
    @Synchronized
    fun addEvent(
        title: String, marketId: String, start: Instant, end: Instant, latitude: Double, longitude: Double,
        locationLabel: String, venueAddress: String = locationLabel, description: String = title,
        timezone: String = "America/New_York", imageUrl: String = "https://img.example/events/$nextId.jpg",
        rsvpUrl: String? = null, shareUrl: String? = null,
    ): String {
        val id = "event-${nextId++}"
        events[id] = Event(id, title, description, marketId, start, end, timezone, locationLabel, venueAddress,
            latitude, longitude, imageUrl, rsvpUrl, shareUrl)
        return id
    }

    /** Sets the member's interest in the event as their RSVP does (INTERESTED by default). */
    @Synchronized
    fun setInterest(userId: String, eventId: String, state: String = INTERESTED) {
        interest.getOrPut(eventId) { LinkedHashMap() }[userId] = state
    }

    /** The member's interest in the event as last set (INTERESTED or NOT_INTERESTED), null when never set. */
    @Synchronized
    fun interestOf(userId: String, eventId: String): String? = interest[eventId]?.get(userId)

    /**
     * The answer (status, body) to an events request under api/irl, or null when the route is none of them.
     * [guest] gives a member's row of a guest list (EventGuestResponse's names), seen by the asker.
     */
    @Synchronized
    fun answer(
        method: String, path: List<String>, params: List<Pair<String, String>>, body: () -> Map<String, Any?>,
        asker: Asker, guest: (String) -> Map<String, Any?>?,
    ): Pair<Int, Any?>? {
        val query = params.toMap()
        val event = path.getOrNull(3)?.let { events[it] }
        return when {
            path == listOf("api", "irl", "markets") && method == "GET" ->
                200 to mapOf("markets" to markets.values.map { mapOf("marketId" to it.id, "displayName" to it.displayName, "shortName" to it.shortName) })
            path == listOf("api", "irl", "events") && method == "GET" -> {
                val marketIds = params.filter { it.first == "markets" }.map { it.second }.toSet()
                val found = events.values.filter { e ->
                    (marketIds.isEmpty() || e.marketId in marketIds) &&
                        (query["nearby"] != "true" || distanceMiles(asker, e) <= NEARBY_MILES) &&
                        query["startAfter"].let { it == null || e.start.isAfter(Instant.parse(it)) } &&
                        query["startBefore"].let { it == null || e.start.isBefore(Instant.parse(it)) } &&
                        query["endAfter"].let { it == null || e.end.isAfter(Instant.parse(it)) } &&
                        query["endBefore"].let { it == null || e.end.isBefore(Instant.parse(it)) }
                }.sortedBy { it.start }
                200 to page(found, query, 100, asker, guest, query["includeInterestedState"] != "false")
            }
            path == listOf("api", "irl", "events", "interested") && method == "GET" -> {
                val found = events.values.filter { e ->
                    interest[e.id]?.get(asker.userId) == INTERESTED &&
                        query["endAfter"].let { it == null || e.end.isAfter(Instant.parse(it)) }
                }.sortedBy { it.start }
                200 to page(found, query, 10, asker, guest, true)
            }
            path.size == 4 && path.take(3) == listOf("api", "irl", "events") && method == "GET" -> {
                val e = event ?: return 404 to null
                200 to summary(e, asker, guest, true) + mapOf("description" to e.description)
            }
            path.size == 5 && path[4] == "users" && method == "GET" -> {
                val e = event ?: return 404 to null
                // The other members who are going, in the order they said so
                val going = interest[e.id].orEmpty().filter { it.value == INTERESTED && it.key != asker.userId }.keys.toList()
                val from = query["nextToken"]?.toIntOrNull() ?: 0
                val size = query["pageSize"]?.toIntOrNull() ?: 20
                val rows = going.drop(from).take(size).mapNotNull { id -> guest(id)?.plus("state" to INTERESTED) }
                200 to mapOf(
                    "users" to rows, "nextToken" to (from + size).takeIf { it < going.size }?.toString(),
                    "interestedCount" to interestedCount(e), "checkedInCount" to 0,
                )
            }
            path.size == 5 && path[4] == "interest" && method == "POST" -> {
                val e = event ?: return 404 to null
                val state = body()["state"] as? String
                if (state != INTERESTED && state != NOT_INTERESTED) return 400 to null
                interest.getOrPut(e.id) { LinkedHashMap() }[asker.userId] = state
                // An empty answer (the app reads Response<Unit> and takes no body as a failure when there is none)
                200 to null
            }
            else -> null
        }
    }

    /** A page of [found] (EventsResponse): nextToken is the index of the page after, none after the last. */
    private fun page(
        found: List<Event>, query: Map<String, String>, defaultSize: Int, asker: Asker,
        guest: (String) -> Map<String, Any?>?, withInterest: Boolean,
    ): Map<String, Any?> {
        val from = query["nextToken"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: defaultSize
        return mapOf(
            "events" to found.drop(from).take(size).map { summary(it, asker, guest, withInterest) },
            "nextToken" to (from + size).takeIf { it < found.size }?.toString(),
        )
    }

    /** An event as EventSummary names it; the preview users are the first going members' photos. */
    private fun summary(e: Event, asker: Asker, guest: (String) -> Map<String, Any?>?, withInterest: Boolean): Map<String, Any?> {
        val going = interest[e.id].orEmpty().filter { it.value == INTERESTED }.keys
        return mapOf(
            "id" to e.id, "title" to e.title, "imageUrl" to e.imageUrl,
            "startDate" to e.start.toString(), "endDate" to e.end.toString(),
            "locationLabel" to e.locationLabel, "venueAddress" to e.venueAddress,
            "rsvpUrl" to e.rsvpUrl, "shareUrl" to e.shareUrl, "partnerships" to emptyList<Any>(), "ianaTimezone" to e.timezone,
            "interestedState" to (if (withInterest) interest[e.id]?.get(asker.userId) else null),
            "previewUsers" to going.take(PREVIEW_USERS).map { mapOf("primaryPhotoUrl" to guest(it)?.get("primaryPhotoUrl")) },
            "interestedCount" to interestedCount(e),
        )
    }

    private fun interestedCount(e: Event) = interest[e.id].orEmpty().count { it.value == INTERESTED }

    /** Great-circle distance in miles between the member and the event's place. */
    private fun distanceMiles(asker: Asker, e: Event): Double {
        val rad = Math.PI / 180
        val a = sin((e.latitude - asker.latitude) * rad / 2).pow(2) +
            cos(asker.latitude * rad) * cos(e.latitude * rad) * sin((e.longitude - asker.longitude) * rad / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    private companion object {
        const val INTERESTED = "INTERESTED"
        const val NOT_INTERESTED = "NOT_INTERESTED"
        /** How far from a member an event counts as nearby (the member's search distance). */
        const val NEARBY_MILES = 50.0
        const val PREVIEW_USERS = 3
    }
}
