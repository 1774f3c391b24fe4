package app.model

/**
 * A child site of a more-sites decision that qualifies for display: its brand name, campaign and
 * variant ids, and the URI of its presentation asset ("" when it has none).
 */
data class ChildSite(
    val brandName: String,
    val variantId: String,
    val campaignId: String,
    val assetUri: String,
)
