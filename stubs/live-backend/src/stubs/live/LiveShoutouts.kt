// Part of the stand-in for the live module's backend (see LiveStubServer): the shout-outs, in memory (the module's
// TmgShoutoutApi): their config (GET /shout-outs/config: the product and its price in coins) and a shout-out order
// (PUT /shout-outs/<id>, body the module's SendShoutoutRequest: message, broadcastId), paid by the sender through [pay]
// (the sender's coins left, null when they can't pay: 402); answered as ShoutoutSendResponse (shoutoutId, balances,
// productId); a repeated id answers the first order.
package stubs.live

class LiveShoutouts(private val isActive: (String) -> Boolean, private val pay: (price: Long) -> Long?) {
    private class Order(val broadcastId: String, val message: String, val answer: Map<String, Any?>)

    private val orders = linkedMapOf<String, Order>()

    /** The price of a shout-out in coins. */
    var price = 10L

    /** The shout-outs sent in a broadcast, their messages in order. */
    fun sentIn(broadcastId: String): List<String> = synchronized(orders) { orders.values.filter { it.broadcastId == broadcastId }.map { it.message } }

    fun request(method: String, path: List<String>, body: Map<*, *>?): Pair<Int, Any?>? = synchronized(orders) {
        when {
            method == "GET" && path == listOf("config") -> 200 to mapOf("productId" to "shoutout", "purchase" to mapOf("price" to price, "currency" to "coins"))
            method == "PUT" && path.size == 1 -> {
                orders[path[0]]?.let { return@synchronized 200 to it.answer }
                val broadcastId = body?.get("broadcastId")?.toString()
                val message = body?.get("message")?.toString()
                if (broadcastId == null || !isActive(broadcastId)) return@synchronized 404 to mapOf("error" to "no such broadcast")
                if (message.isNullOrBlank()) return@synchronized 400 to mapOf("error" to "empty message")
                val balance = pay(price) ?: return@synchronized 402 to mapOf("error" to "not enough coins")
                val answer = mapOf("shoutoutId" to path[0], "productId" to "shoutout", "balances" to listOf(mapOf("currency" to "coins", "balance" to balance)))
                orders[path[0]] = Order(broadcastId, message, answer)
                200 to answer
            }
            else -> null
        }
    }
}
