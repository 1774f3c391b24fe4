/*
 * Converts an SDK ApiMessage into a DomainMercuryMessage, or null when the message is dropped.
 * mapMessage requires a message id, then picks one of three builders: child, Briravik or default.
 * All three share the same helpers: mapDisplays and findAsset turn displays and their assets into
 * local asset references under localAssetsBasePath, and mapOfferInfo and mapCampaign fill in the
 * offer and campaign details. Apart from a missing id, only the default builder can drop a
 * message.
 */
package app.message

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiCategory
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPresentationType
import app.model.AssetReference
import app.model.DomainCampaignDetails
import app.model.DisplayDetails
import app.model.DomainOfferDetails
import app.model.DomainOnClickAction
import app.model.DomainMercuryMessage
import app.model.MessageCategory
import app.model.PlacementType
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiDisplay
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiMessage
import java.nio.file.Path
import java.time.Instant

class ApiMessageMapper : MessageMapper {
    override fun mapMessage(
        apiMessage: ApiMessage,
        localAssetsBasePath: Path,
    ): DomainMercuryMessage? {
        // A message with no id is dropped before any other mapping is done; the id is then kept as
        // a string.
        val messageId = apiMessage.messageId?.toString() ?: return null

        // Order matters: a Child message goes to the child mapper even when its presentation type
        // is BriravikCandidate.
        return when {
            apiMessage.messageType == ApiCategory.Child ->
                mapChildMessage(apiMessage, messageId, localAssetsBasePath)

            // Only non-Child messages get here. Briravik messages skip mapPresentationType, which
            // maps BriravikCandidate to null, so in the default builder they would be dropped.
            apiMessage.presentationType == ApiPresentationType.BriravikCandidate ->
                mapBriravikMessage(apiMessage, messageId, localAssetsBasePath)

            else ->
                mapDefaultMessage(apiMessage, messageId, localAssetsBasePath)
        }
    }

    /**
     * Returns null when there is no campaign. Ids become strings, a missing lastSeenAt becomes
     * Instant.EPOCH, and properties holds variant_name only when a variant name is present.
     */
    private fun ApiMessage.mapCampaign(): DomainCampaignDetails? {
        val campaign = this.campaign ?: return null
        return DomainCampaignDetails(
            campaignId = campaign.campaignId?.toString(),
            campaignName = campaign.campaignName,
            variantId = campaign.variantId?.toString(),
            campaignLastSeenAt = campaign.lastSeenAt?.toInstant() ?: Instant.EPOCH,
            properties = buildMap {
                campaign.variantName?.let { put("variant_name", it) }
            },
        )
    }

    /**
     * Maps every display in order, one DisplayDetails each. Each display's asset is looked up
     * under the given subdirectory, and child message ids become strings, or an empty list when
     * absent.
     */
    private fun mapDisplays(
        apiMessage: ApiMessage,
        localAssetsBasePath: Path,
        subdirectory: String = "assets",
    ): List<DisplayDetails> {
        return apiMessage.displays.map { display ->
            DisplayDetails(
                displayId = display.displayId,
                onClickAction = display.map(),
                assetReference = findAsset(
                    apiMessage,
                    display.assetId,
                    localAssetsBasePath,
                    subdirectory = subdirectory,
                ),
                closeButtonColor = display.closeButtonColor,
                childMessageIds = display.childMessageIds.orEmpty().map(Any::toString),
            )
        }
    }

    /**
     * Converts the first asset whose id matches, under the given subdirectory. Returns null when
     * the display has no assetId or when no asset matches.
     */
    private fun findAsset(
        apiMessage: ApiMessage,
        assetId: String?,
        localAssetsBasePath: Path,
        subdirectory: String,
    ): AssetReference? {
        if (assetId == null) return null
        return apiMessage.assets
            .firstOrNull { it.assetId == assetId }
            ?.toLocalAsset(localAssetsBasePath, subdirectory = subdirectory)
    }

    /**
     * Builds a CHILD message and never returns null. Unlike the other builders, it leaves offer_id
     * and offer_display_id out of the offer properties. It also passes isChild = true, so
     * MoreSitesCandidate maps to MoreSites, while Carousel, for example, still gives a null
     * placement.
     */
    private fun mapChildMessage(
        apiMessage: ApiMessage,
        messageId: String,
        localAssetsBasePath: Path,
    ): DomainMercuryMessage {
        val displays = mapDisplays(apiMessage, localAssetsBasePath)
        val display = apiMessage.displays.firstOrNull()
        val offerDetails = apiMessage.mapOfferInfo(includeOfferIdProperties = false)
        val campaignDetails = apiMessage.mapCampaign()
        val assets = apiMessage.assets.map { apiAsset ->
            apiAsset.toLocalAsset(localAssetsBasePath)
        }

        // The URL is empty when there is no display or when the first display resolves to no
        // target. The assets path is the parent folder of the first display's asset, or null when
        // that display has none.
        return DomainMercuryMessage(
            messageId = messageId,
            messageType = MessageCategory.CHILD,
            offer = offerDetails,
            campaign = campaignDetails,
            displays = displays,
            assets = assets,
            presentationType = apiMessage.presentationType.mapPresentationType(isChild = true),
            presentationWebAppUrl = display?.let { resolveDisplayTarget(localAssetsBasePath, it) }.orEmpty(),
            presentationLocalAssetsPath = displays.firstOrNull()?.assetReference?.localAssetPath?.parent,
        )
    }

    /**
     * Handles non-Child BriravikCandidate messages and never returns null. With no displays the
     * URL is empty, and with no assets at all the assets path is null.
     */
    private fun mapBriravikMessage(
        apiMessage: ApiMessage,
        messageId: String,
        localAssetsBasePath: Path,
    ): DomainMercuryMessage {
        // Briravik displays and assets both resolve under coreg-assets rather than the
        // default assets folder.
        val displays = mapDisplays(
            apiMessage = apiMessage,
            localAssetsBasePath = localAssetsBasePath,
            subdirectory = "coreg-assets",
        )
        val display = apiMessage.displays.firstOrNull()
        val assets = apiMessage.assets.map { apiAsset ->
            apiAsset.toLocalAsset(
                localAssetsBasePath = localAssetsBasePath,
                subdirectory = "coreg-assets",
            )
        }

        // Placement is always BRIRAVIK_CANDIDATE. The root path falls back to the first
        // asset's folder when the first display has no asset.
        return DomainMercuryMessage(
            messageId = messageId,
            messageType = apiMessage.messageType.toCategory(),
            offer = apiMessage.mapOfferInfo(),
            campaign = apiMessage.mapCampaign(),
            displays = displays,
            assets = assets,
            presentationType = PlacementType.BriravikCandidate,
            presentationWebAppUrl = display?.let { resolveDisplayTarget(localAssetsBasePath, it) }.orEmpty(),
            presentationLocalAssetsPath = displays.firstOrNull()?.assetReference?.localAssetPath?.parent
                ?: assets.firstOrNull()?.localAssetPath?.parent,
        )
    }

    /**
     * Builds the message for every other case. It returns null when the presentation type has no
     * placement (for example Carousel or ShowcaseCandidate), when there are no displays, or when
     * the first display has no target and is not part of a linked flow.
     */
    private fun mapDefaultMessage(
        apiMessage: ApiMessage,
        messageId: String,
        localAssetsBasePath: Path,
    ): DomainMercuryMessage? {
        // A null presentation type counts as Interstitial, so only types with no placement drop
        // the message.
        val placementType = apiMessage.presentationType.mapPresentationType(
            isChild = false,
        ) ?: return null
        // Only the first display decides the route and the linked-flow check; every display is
        // still mapped below.
        val display = apiMessage.displays.firstOrNull() ?: return null
        val canContinueOnLinkedAutoInteractionFlow = isDisplayInMessage(apiMessage, display)
        // Without a route the message is only kept when it continues a linked auto-interaction flow
        val routePathOnPresentation = resolveDisplayTarget(localAssetsBasePath, display)
            ?: if (canContinueOnLinkedAutoInteractionFlow) {
                ""
            } else {
                // This return leaves mapDefaultMessage itself, not just the elvis branch, so the
                // whole message is dropped.
                return null
            }
        val displays = mapDisplays(apiMessage, localAssetsBasePath)
        // Example: a BottomSheet message whose first display passes isDisplayInMessage is built as
        // Banner, with an empty URL if no target resolves.
        return DomainMercuryMessage(
            messageId = messageId,
            messageType = apiMessage.messageType.toCategory(),
            offer = apiMessage.mapOfferInfo(),
            campaign = apiMessage.mapCampaign(),
            displays = displays,
            assets = apiMessage.assets.map { apiAsset ->
                apiAsset.toLocalAsset(
                    localAssetsBasePath = localAssetsBasePath,
                )
            },
            presentationType = if (canContinueOnLinkedAutoInteractionFlow) PlacementType.Banner else placementType,
            presentationWebAppUrl = routePathOnPresentation,
            presentationLocalAssetsPath = displays.firstOrNull()?.assetReference?.localAssetPath?.parent,
        )
    }


    /**
     * Copies the offer fields. A missing lastSeenAt becomes Instant.EPOCH and a blank consentId
     * becomes null.
     */
    private fun ApiMessage.mapOfferInfo(
        includeOfferIdProperties: Boolean = true,
    ): DomainOfferDetails {
        // With the flag on, the offer's own properties are copied first. Then offerId and
        // displayId are added as offer_id and offer_display_id, replacing any keys with the same
        // names; blank ids are skipped.
        val properties = if (includeOfferIdProperties) {
            buildMap {
                putAll(offer.properties.orEmpty())
                offer.offerId
                    .takeIf { it.isNotBlank() }
                    ?.let { put("offer_id", it) }
                offer.displayId
                    .takeIf { it.isNotBlank() }
                    ?.let { put("offer_display_id", it) }
            }
        } else {
            // Child messages take this branch and keep only the offer's own properties.
            offer.properties.orEmpty()
        }

        return DomainOfferDetails(
            offerId = offer.offerId,
            displayId = offer.displayId,
            offerType = offer.offerType.toMessageType(),
            lastSeenAt = offer.lastSeenAt?.toInstant() ?: Instant.EPOCH,
            consentId = offer.consentId?.takeIf { it.isNotBlank() },
            properties = properties,
        )
    }

    /**
     * Copies the display's click fields into the domain action; the action type goes through
     * toActionKind.
     */
    private fun ApiDisplay.map(): DomainOnClickAction = DomainOnClickAction(
        actionType = onClickActionType.toActionKind(),
        targetRoute = campaignsUiAppTargetRoute,
        url = onClickUrl,
        displayId = onClickDisplayId,
    )

    /**
     * Returns the placement for an SDK presentation type, or null when this mapper cannot place
     * it.
     */
    private fun ApiPresentationType?.mapPresentationType(isChild: Boolean): PlacementType? {
        // The when has no else branch, so a new ApiPresentationType value must be handled here
        // before the code compiles.
        return when (this) {
            // A missing presentation type is treated as Interstitial.
            null, ApiPresentationType.Interstitial -> PlacementType.Interstitial
            ApiPresentationType.Banner -> PlacementType.Banner
            ApiPresentationType.BottomSheet -> PlacementType.Sheet
            // MoreSitesCandidate gets a placement only for child messages.
            ApiPresentationType.MoreSitesCandidate -> if (isChild) PlacementType.MoreSites else null
            ApiPresentationType.Carousel,
            ApiPresentationType.Unknown,
            ApiPresentationType.BriravikCandidate,
            ApiPresentationType.ShowcaseCandidate,
                -> null
        }
    }
}
