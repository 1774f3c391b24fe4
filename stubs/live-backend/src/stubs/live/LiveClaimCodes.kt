// Part of the stand-in for the live module's backend (see LiveStubServer): claim codes, in memory. The module's
// TmgClaimCodeApi claims one (POST /claim-codes {"codeName"}); the answer is TmgClaimCodeResponse: the code's
// products ({"name", "details": {"image"}, "award": {"price", "currency"}}) and, on the member's first claim (which
// adds the awarded coins to its balance), its balances after it; a code claimed before answers its products with no balances,
// an unknown code 404, a code with no claims left 410.
package stubs.live

class LiveClaimCodes(
    private val grantCoins: (Long) -> Unit,
    private val balances: () -> List<Map<String, Any>>,
) {
    /** A product a code awards: its name, image (under the claim code assets) and coins. */
    class Product(val name: String, val image: String, val coins: Long)

    private class Code(val products: List<Product>, var claimsLeft: Int) {
        val claimedBy = mutableSetOf<String>()
    }

    private val codes = mutableMapOf<String, Code>()

    /** A code awarding its products, claimable [claims] times (once a member). */
    fun add(codeName: String, products: List<Product>, claims: Int = Int.MAX_VALUE) = synchronized(codes) {
        codes[codeName] = Code(products, claims)
    }

    /** The member's claim of a code: the answer's status and body. */
    fun claim(userId: String, codeName: String?): Pair<Int, Any?> = synchronized(codes) {
        val code = codes[codeName] ?: return 404 to mapOf("error" to "no such code")
        val products = code.products.map {
            mapOf("name" to it.name, "details" to mapOf("image" to it.image), "award" to mapOf("price" to it.coins, "currency" to "coins"))
        }
        when {
            userId in code.claimedBy -> 200 to mapOf("products" to products)
            code.claimsLeft <= 0 -> 410 to mapOf("error" to "code no longer available")
            else -> {
                code.claimsLeft--
                code.claimedBy.add(userId)
                code.products.forEach { grantCoins(it.coins) }
                200 to mapOf("products" to products, "balances" to balances())
            }
        }
    }
}
