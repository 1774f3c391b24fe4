// Part of the stand-in for the live module's backend (see LiveStubServer): a member's VIP status (GET /vip) and the
// VIP keys in their inventory (GET /inventory/{id}/counts). The tiers' thresholds ("vip:1", "vip:2" ...) are what the
// stub's users set; a member's amount is the coins they spent on gifts, their tier the number of thresholds it
// reached (each reached tier a key "key:vip:tier:N" in their inventory). When a gift lifts the sender's tier, the change
// is told on their realtime topic "/inventory" (the inventory's "changed").
package stubs.live

class LiveVip(
    private val signedInUser: String,
    private val publish: (String, Any) -> Unit,
) {
    /** The coins a member must have spent to reach each tier, in tier order. */
    private val thresholds = linkedMapOf<String, Int>()
    /** The coins each member spent on gifts. */
    private val spent = mutableMapOf<String, Long>()

    /** Tier [tier] (1 ...) is reached at [amount] coins spent. */
    fun addTier(tier: Int, amount: Int) = synchronized(this) { thresholds["vip:$tier"] = amount }

    /** A member sent a gift worth [price] coins: their amount grows, and a higher tier is told to them. */
    fun giftSent(userId: String, price: Long) = synchronized(this) {
        val before = tierOf(userId)
        spent[userId] = amountOf(userId) + price
        if (tierOf(userId) > before) publish("/inventory", mapOf("application" to "inventory", "type" to "changed", "incompatibleAction" to "ignore"))
    }

    fun amountOf(userId: String = signedInUser): Long = synchronized(this) { spent[userId] ?: 0L }

    /** The tier the member's amount reached, 0 for none. */
    fun tierOf(userId: String = signedInUser): Int = synchronized(this) { thresholds.values.count { amountOf(userId) >= it } }

    /** The answer to GET /vip (the signed-in member's status; the cycle is the month, so no end date). */
    fun status(): Map<String, Any?> = synchronized(this) {
        mapOf("amount" to amountOf(), "thresholds" to LinkedHashMap(thresholds), "endDate" to null,
            "keys" to (1..tierOf()).map { mapOf("key" to "key:vip:tier:$it") })
    }

    /** A member's inventory counts: a key per tier reached. */
    fun inventoryOf(userId: String): List<Map<String, Any>> = synchronized(this) {
        (1..tierOf(if (userId == "me") signedInUser else userId)).map { mapOf("productSku" to "key:vip:tier:$it", "amount" to 1) }
    }
}
