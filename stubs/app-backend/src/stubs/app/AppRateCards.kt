package stubs.app

import java.util.UUID

/**
 * The app backend's in-app-purchase rate cards, part of the app's backend stand-in: the packages added per rate-card type,
 * answered as the app's models read them, each request with a new impression id. The live recharge's card
 * (GET api/ratecard/packages, SwipeApi.getIAPRateCard: RateCardType's value, e.g. 5 for the live currency's GOLD card) as
 * RateCard; the rate card screen's (POST services/ratecardpresentation/api/ratecard/google/batch, AffinityRateCardApi:
 * RequestedRateCardType's value, e.g. 10 for super likes, 8 for boosts; the subscription types' cards, e.g. 7 for
 * premium, as subscription cards) as RateCardResponseDto; the subscription cards'
 * taglines (GET services/ratecardpresentation/api/subscriptiontagline, e.g. 6 for Elite, 19 for tier three) as
 * SubscriptionTaglineResponseDto.
 */
class AppRateCards {

    private class Pack(val vendorProductId: String, val count: Int, val price: Float, val description: String)

    private val packs = LinkedHashMap<Int, MutableList<Pack>>()   // rate-card type -> packages, in display order
    private val taglines = HashMap<Int, Map<String, Any?>>()   // subscription rate-card type -> its tagline
    private val subscriptionTypes = setOf(1, 6, 7, 19)   // RequestedRateCardType's base, elite, premium and tier three

    /** The tagline of subscription type [type]: its text, call to action and features (feature type name -> type). */
    @Synchronized
    fun addTagline(type: Int, tagline: String, cta: String, features: Map<String, Int>) {
        taglines[type] = mapOf(
            "rateCardType" to type, "taglineText" to mapOf("title" to tagline), "callToActionText" to mapOf("title" to cta),
            "features" to features.mapValues { (name, featureType) -> listOf(mapOf("featureType" to featureType, "featureTypeName" to name)) },
        )
    }

    /** The taglines of the types asked for that have one, in the request's order, each with its place as ordinal. */
    @Synchronized
    fun taglines(types: List<Int>): Map<String, Any?> =
        mapOf("taglines" to types.mapNotNull { taglines[it] }.mapIndexed { i, t -> t + ("ordinal" to i) })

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

    /**
     * The rate cards of the types asked for, in the request's slot order, those with packages only, at most [maxResults]:
     * consumable cards (category 1), or subscription cards (category 2) for the subscription types, whose packages are
     * bought in the app (InAppPurchase), priced in the currency asked for.
     */
    @Synchronized
    fun googleRateCards(types: List<Int>, currencyCode: String?, currencySymbol: String?, maxResults: Int?): List<Map<String, Any?>> =
        types.filter { packs[it].orEmpty().isNotEmpty() }.take(maxResults ?: types.size).map { type ->
            mapOf(
                "appRateCardKey" to type, "rateCardRefId" to UUID.randomUUID().toString(), "rateCardType" to type,
                "category" to if (type in subscriptionTypes) 2 else 1,
                "currencyCode" to (currencyCode ?: "USD"), "currencySymbol" to (currencySymbol ?: "$"),
                "packages" to packs.getValue(type).mapIndexed { i, p ->
                    mapOf(
                        "displayOrder" to i, "vendorProductId" to p.vendorProductId, "description" to p.description,
                        "isDefault" to (i == 0), "price" to p.price, "pricePerUnit" to p.price / p.count, "count" to p.count,
                        "packageCtas" to listOf(mapOf("textHtml" to "Continue", "purchaseFlow" to "InAppPurchase")),
                    )
                },
            )
        }
}
