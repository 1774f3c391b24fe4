// Part of the app's backend stand-in (AppStubServer): the cross-promo (mercury) messages service. It serves the messages
// a test offers (in the JSON names of ApiMessage) to the engine's queries (mercury/messages/batch-query: those of the
// presentation and offer types a query asks for, up to its limit; mercury/messages/briravik/query: the co-registration
// candidates), records each member's impressions (mercury/messages/impressions), the events the engine sends
// (mercury/events) and the profile transfers they start (mercury/profile_transfers), each given a new id.
package stubs.app

import java.util.UUID

class AppMercury {

    private val messages = mutableListOf<Map<String, Any?>>()
    private val impressions = HashMap<String, MutableList<Map<String, Any?>>>()   // userId -> the impressions sent
    private val transfers = HashMap<String, MutableList<Map<String, Any?>>>()     // userId -> the transfers started
    private val events = HashMap<String, MutableList<Map<String, Any?>>>()        // userId -> the events sent

    /**
     * Offers a message of the offer type (ApiMessageType's names: Consent, CrossBrandPromotion ...) in the presentation
     * (Interstitial, BottomSheet, Banner, BriravikCandidate ...) whose one display shows the campaign page [route] over
     * the image at [assetUrl]; gives its id.
     */
    @Synchronized
    fun offer(offerType: String, presentationType: String, route: String, assetUrl: String): String {
        val id = UUID.randomUUID().toString()
        val n = messages.size + 1
        messages += mapOf(
            "message_id" to id, "presentation_type" to presentationType,
            "assets" to listOf(mapOf("asset_id" to "asset-$n", "asset_hash" to Integer.toHexString(assetUrl.hashCode()),
                "file_type" to assetUrl.substringAfterLast('.'), "url" to assetUrl)),
            "offer" to mapOf("offer_id" to "offer-$n", "display_id" to "display-$n", "offer_type" to offerType),
            "displays" to listOf(mapOf("display_id" to "display-$n", "on_click_action_type" to "OpenDisplay",
                "campaigns_ui_app_target_route" to route, "asset_id" to "asset-$n")),
        )
        return id
    }

    /** The ids of the messages whose impressions the member sent, in order. */
    @Synchronized
    fun impressions(userId: String): List<String> = impressions[userId].orEmpty().map { it["message_id"] as String }

    /** The events (their type and data, in the JSON names of ClientEventRequest) the member's engine sent, in order. */
    @Synchronized
    fun events(userId: String): List<Map<String, Any?>> = events[userId].orEmpty().toList()

    /** Keeps the events of one mercury/events post (a list of ClientEventRequest). */
    @Synchronized
    fun record(userId: String, sent: List<Map<String, Any?>>) {
        events.getOrPut(userId) { mutableListOf() } += sent
    }

    /** The answer (status, body) to a mercury request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, body: () -> Map<String, Any?>): Pair<Int, Any?>? = when {
        method == "POST" && route == "mercury/messages/batch-query" -> {
            @Suppress("UNCHECKED_CAST")
            val queries = body()["queries"] as? List<Map<String, Any?>> ?: emptyList()
            val found = queries.flatMap { query ->
                messages.filter { it["presentation_type"] != "BriravikCandidate" && matches(query, it) }
                    .take((query["limit"] as? Number)?.toInt() ?: messages.size)
            }.distinct()
            200 to mapOf("campaigns_ui_app_url" to "", "campaigns_ui_app_version" to "", "ux_signals" to emptyMap<String, Boolean>(), "messages" to found)
        }
        method == "POST" && route == "mercury/messages/briravik/query" -> 200 to mapOf(
            "query_mode" to (body()["query_mode"] ?: "Discovery"), "ux_signals" to emptyMap<String, Boolean>(),
            "campaigns_ui_app_url" to "", "campaigns_ui_app_version" to "", "campaigns_ui_app_briravik_target_route" to "",
            "messages" to messages.filter { it["presentation_type"] == "BriravikCandidate" },
        )
        method == "POST" && route == "mercury/messages/impressions" -> {
            @Suppress("UNCHECKED_CAST")
            val sent = body()["impressions"] as? List<Map<String, Any?>> ?: emptyList()
            if (sent.isEmpty() || sent.any { it["message_id"] == null }) 400 to "impressions need their message ids"
            else { impressions.getOrPut(userId) { mutableListOf() } += sent; 204 to null }
        }
        method == "POST" && route == "mercury/profile_transfers" -> {
            val id = UUID.randomUUID().toString()
            transfers.getOrPut(userId) { mutableListOf() } += body() + ("profile_transfer_id" to id)
            200 to mapOf("profile_transfer_id" to id)
        }
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun matches(query: Map<String, Any?>, message: Map<String, Any?>): Boolean {
        val presentations = query["presentation_types"] as? List<String>
        val offerTypes = query["offer_types"] as? List<String>
        return (presentations == null || message["presentation_type"] in presentations) &&
            (offerTypes == null || (message["offer"] as Map<String, Any?>)["offer_type"] in offerTypes)
    }
}
