/*
 * Turns a DomainMercuryMessage and the current Brand into a flat record for one display: its click
 * route, asset location, offer and campaign ids, and brand names. create returns null instead of a
 * partial record when a required piece is missing or cannot be parsed. Otherwise the fields are
 * filled from the message, the chosen display and the offer's properties map. create also calls
 * resolveAssetPath to place the asset under a local interstitial directory.
 */
package app.model

import app.ui2.parseUuidOrNull
import java.net.URI
import java.nio.file.Paths
import java.util.UUID

data class DomainMessageTransmitter(
    val downloadLink: String?,
    val transferType: TransferType?,
    val sourceBrandName: String?,
    val targetBrandName: String?,
    val closeButtonColor: String?,
    val fileType: String,
    val decisionId: UUID,
    val campaignId: UUID?,
    val campaignDescription: String?,
    val variantId: UUID?,
    val sourceBrandIdentifier: UUID?,
    val targetBrandIdentifier: UUID?,
    val assetUrl: URI?,
    val targetRoute: String,
    val displayId: String,
    val interstitialAssetPath: String?,
    val contentType: ContentType,
    val clientTemplateId: String?,
    val offerId: String?,
    val offerType: OfferType2?,
    val presentationType: PlacementType?,
    val consentId: String?
) {
    companion object {
        /**
         * Joins the directory and the asset's key with the platform separator, e.g. "/data/ads"
         * and key "a.png" give "/data/ads/a.png" on Unix.
         */
        fun resolveAssetPath(basePath: String, asset: AssetReference): String {
            return Paths.get(basePath, asset.toAssetKey()).toString()
        }

        fun create(
            message: DomainMercuryMessage,
            brand: Brand,
            interstitialAssetDirectory: String,
            targetDisplayId: String?
        ): DomainMessageTransmitter? {
            // When targetDisplayId is given, the first display is not tried as a fallback, and a
            // failed lookup ends creation with null.
            val display =
                (if (targetDisplayId != null) message.findDisplay(targetDisplayId) else message.firstDisplay())
                    ?: return null
            val campaign = message.campaign
            val campaignId = campaign?.campaignId?.parseUuidOrNull()
            val variantId = campaign?.variantId?.parseUuidOrNull()
            // Of the ids, only messageId is mandatory; campaign and variant ids stay null when
            // absent or unparsable.
            val decisionId = message.messageId.parseUuidOrNull() ?: return null
            val targetRoute = display.onClickAction.targetRoute?.takeIf(String::isNotBlank) ?: return null
            // E.g. a route ending in "mercury-template/abc?x=1" yields "abc"; a route without that
            // segment yields null.
            val clientTemplateId = targetRoute.extractTemplateId()
            val assetReference = display.assetReference
            // A display must offer something to render: a client template, an asset, or both.
            if (clientTemplateId == null && assetReference == null) return null
            // The asset's own URL is preferred and the message-wide presentationWebAppUrl is the
            // fallback; a string that URI.create rejects counts as missing.
            val assetUrl = assetReference?.let { asset ->
                asset.url.parseUri() ?: message.presentationWebAppUrl.parseUri()
            }
            if (assetReference != null && assetUrl == null) return null
            val offerFields = message.offer
            // transfer_type is matched case-insensitively against code, email and phone; any other
            // value, or none, gives null.
            val transferType = offerFields.properties["transfer_type"].parseTransferType()
            val promotedBrandId = offerFields.properties["promoted_brand_id"]
                ?.parseUuidOrNull()
            // The promoted brand name comes from scanning the known brands for the parsed id; no
            // match leaves it null.
            val targetBrandName = Brand.all().firstOrNull { it.id == promotedBrandId }?.name
            // fileType is empty when there is no asset, and contentType is CLIENT_TEMPLATE
            // whenever a template id was found, even if an asset is present too.
            return DomainMessageTransmitter(
                downloadLink = display.onClickAction.url,
                transferType = transferType,
                sourceBrandName = brand.name,
                targetBrandName = targetBrandName,
                closeButtonColor = display.closeButtonColor,
                fileType = assetReference?.fileType?.normalizeExtension().orEmpty(),
                decisionId = decisionId,
                campaignId = campaignId,
                campaignDescription = campaign?.campaignName,
                variantId = variantId,
                sourceBrandIdentifier = brand.id,
                targetBrandIdentifier = promotedBrandId,
                assetUrl = assetUrl,
                targetRoute = targetRoute,
                displayId = display.displayId,
                interstitialAssetPath = assetReference?.let { resolveAssetPath(interstitialAssetDirectory, it) },
                contentType = if (clientTemplateId != null) ContentType.CLIENT_TEMPLATE else ContentType.ASSET,
                clientTemplateId = clientTemplateId,
                offerId = offerFields.offerId,
                offerType = offerFields.offerType,
                presentationType = message.presentationType,
                consentId = offerFields.consentId
            )
        }
    }
}
