/*
 * Groups a hub message with its child messages for a more-sites placement. The hub supplies the
 * decision's display details. Each child becomes a ChildSite or an ImpressionTarget only when
 * every field those need is present, so incomplete children are silently dropped. Asset URIs are
 * resolved against each message's own presentation base.
 */
package app.model

import app.ui2.parseUuidOrNull

data class DomainMoreSitesDecision(
    val hub: DomainMercuryMessage,
    val children: List<DomainMercuryMessage>
) {
    val decision: DisplayDetails?
        get() = hub.firstFieldWithValues

    val childSites: List<ChildSite>
        get() = children.mapNotNull { child -> child.toChildSite() }

    fun resolveAssetUri(message: DomainMercuryMessage): String {
        // Every failure yields an empty string rather than null: a missing base, a missing asset,
        // or an exception while resolving.
        val basePath = message.presentationAssetBaseUrl ?: return ""
        val asset = message.firstDisplay()?.assetReference ?: return ""
        return runCatching {
            basePath.resolve(asset.toAssetKey()).toUri().toString()
        }.getOrDefault("")
    }

    fun getPromotedBrands(): List<ImpressionTarget> =
        children.mapNotNull { child ->
            val _childSite = child.toChildSite() ?: return@mapNotNull null
            // A child is listed only if it also converts to a ChildSite, its messageId parses as a
            // UUID, and it has a first display.
            val messageId = child.messageId.parseUuidOrNull() ?: return@mapNotNull null
            val displayId = child.firstDisplay()?.displayId ?: return@mapNotNull null
            ImpressionTarget(messageId, displayId)
        }

    private fun DomainMercuryMessage.toChildSite(): ChildSite? {
        val campaign = campaign
        val campaignId = campaign?.campaignId ?: return null
        val variantId = campaign?.variantId ?: return null
        // A non-string property value counts as missing, as does an id Brand.fromId does not
        // recognise; campaign and variant ids stay raw strings here.
        val promotedBrandId = offer.properties["promoted_brand_id"] as? String ?: return null
        val brand = Brand.fromId(promotedBrandId) ?: return null
        val brandName = brand.name ?: return null
        return ChildSite(
            brandName = brandName,
            variantId = variantId,
            campaignId = campaignId,
            assetUri = resolveAssetUri(this)
        )
    }
}
