package stubs.app

import java.util.UUID

/**
 * The app backend's in-app-purchase rate cards (GET api/ratecard/packages, SwipeApi.getIAPRateCard), part of the app's
 * backend stand-in: the packages added per rate-card type (RateCardType's value, e.g. 5 for the live currency's GOLD
 * card), answered as the app's RateCard model reads them, each request with a new impression id.
 */
class AppRateCards {

    private class Pack(val vendorProductId: String, val count: Int, val price: Float, val description: String)

    private val packs = LinkedHashMap<Int, MutableList<Pack>>()   // rate-card type -> packages, in display order

    /** A package of [count] units sold as the store product [vendorProductId] at [price] (in USD). */
    @Synchronized
    fun addPackage(type: Int, vendorProductId: String, count: Int, price: Float, description: String = "$count") {
        packs.getOrPut(type) { mutableListOf() } += Pack(vendorProductId, count, price, description)
    }

    /** The rate card of a type, as RateCard's JSON names it; its packages in the order added, the first the default. */
    @Synchronized
    fun rateCard(type: Int, sourceEvent: String?, sourceOrigin: Int?): Map<String, Any?> {
        val packages = packs[type].orEmpty()
        return mapOf(
            "impressionId" to UUID.randomUUID().toString(),
            "header" to mapOf("title" to (sourceEvent ?: "packages"), "subTitle" to null, "rateCardType" to type),
            "features" to null,
            "packages" to packages.mapIndexed { i, p ->
                mapOf(
                    "displayOrder" to i, "vendorProductId" to p.vendorProductId, "type" to "consumable",
                    "description" to p.description, "isDefault" to (i == 0), "price" to p.price,
                    "pricePerUnit" to p.price / p.count, "perUnitDescription" to null, "unitPriceGroup" to "$sourceOrigin",
                    "count" to p.count, "highlightDescription" to null,
                )
            },
            "currency" to "USD",
            "legal" to null,
            "payment" to null,
            "type" to "consumable",
        )
    }
}
