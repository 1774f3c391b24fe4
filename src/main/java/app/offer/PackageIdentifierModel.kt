/*
 * Identifies one purchasable package by SKU, offer ID, an Int key and optional reference and promo
 * IDs.
 */
package app.offer

data class PackageIdentifierModel(
    val sku: String,
    val offerId: String,
    val key: Int,
    val refId: String?,
    val promoId: String?,
)
