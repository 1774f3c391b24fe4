// Part of the stand-in for the live module's backend (see LiveStubServer): the chat gifts, in memory
// (the module's TmgChatApi, as the mini profile's gift menu and send use it): the catalog on sale (GET /chat/gifts/catalog,
// one page; GET /chat/gifts/catalog/<id>) and a gift order (PUT /chat/messages/gift/<orderId>, body the module's
// SendChatGiftRequest: productId, recipient (the MD5 of the member's live id), source), paid by the sender through [pay]
// (the sender's coins left, null when they can't pay: 402); answered as SendGiftResponse (orderId, status, balances); a
// repeated order id answers the first order.
package stubs.live

class LiveChatGifts(
    private val recipientOf: (String) -> String?,
    private val pay: (recipient: String, price: Long) -> Long?,
) {
    private class Gift(val id: String, val name: String, val price: Long)
    private class Order(val productId: String, val recipient: String, val source: String?, val answer: Map<String, Any?>)

    private val catalog = linkedMapOf<String, Gift>()
    private val orders = linkedMapOf<String, Order>()

    /** A chat gift on sale for [price] coins, giving its recipient as many diamonds. */
    fun add(productId: String, price: Long, name: String = productId) = synchronized(catalog) { catalog[productId] = Gift(productId, name, price) }

    /** The chat gifts a member received (product id to the order's source), in order. */
    fun receivedBy(userId: String): List<Pair<String, String?>> = synchronized(catalog) {
        orders.values.filter { it.recipient == userId }.map { it.productId to it.source }
    }

    fun request(method: String, path: List<String>, body: Map<*, *>?): Pair<Int, Any?>? = synchronized(catalog) {
        when {
            method == "GET" && path == listOf("gifts", "catalog") -> 200 to mapOf("total" to catalog.size, "items" to catalog.values.map(::encode))
            method == "GET" && path.size == 3 && path.take(2) == listOf("gifts", "catalog") -> catalog[path[2]]?.let { 200 to encode(it) }
                ?: (404 to mapOf("error" to "no such gift"))
            method == "PUT" && path.size == 3 && path.take(2) == listOf("messages", "gift") -> {
                orders[path[2]]?.let { return@synchronized 200 to it.answer }
                val gift = catalog[body?.get("productId")?.toString()]
                val recipient = body?.get("recipient")?.toString()?.let(recipientOf)
                if (gift == null || recipient == null) return@synchronized 404 to mapOf("error" to "no such gift or recipient")
                val balance = pay(recipient, gift.price) ?: return@synchronized 402 to mapOf("error" to "not enough coins")
                val answer = mapOf("orderId" to path[2], "status" to "completed", "balances" to listOf(mapOf("currency" to "coins", "balance" to balance)))
                orders[path[2]] = Order(gift.id, recipient, body["source"]?.toString(), answer)
                200 to answer
            }
            else -> null
        }
    }

    /** A chat gift as the catalog lists it (the module's LiveGift): visible, bought with coins, worth its price in diamonds. */
    private fun encode(gift: Gift) = mapOf("productId" to gift.id, "name" to gift.name, "active" to true, "purchasable" to true,
        "categories" to listOf("popular"), "details" to mapOf("visible" to true, "thumbnail" to "${gift.id}.png"),
        "purchase" to mapOf("price" to gift.price, "currency" to "coins"), "exchange" to mapOf("price" to gift.price, "currency" to "diamonds"))
}
