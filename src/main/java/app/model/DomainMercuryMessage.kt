/*
 * Models one message and turns it into the presentation object used by the mercury2 package.
 * collectAssets merges display and message assets and drops duplicates. toPresentation picks the
 * presentation class from the message category and placement type. withNormalizedBuildPath and
 * withAssetsPath leave this instance unchanged and return copies with paths set, so callers must
 * use the returned value.
 */
package app.model

import app.mercury2.MercuryBanner
import app.mercury2.MercuryInterstitial
import app.mercury2.MercuryMessage
import app.mercury2.MercurySheet
import java.nio.file.Path
import java.nio.file.Paths

data class DomainMercuryMessage(
    val messageId: String,
    val messageType: MessageCategory,
    val offer: DomainOfferDetails,
    val campaign: DomainCampaignDetails?,
    val displays: List<DisplayDetails>,
    val assets: List<AssetReference>,
    val presentationType: PlacementType?,
    val presentationWebAppUrl: String,
    val presentationLocalAssetsPath: Path?,
    val buildDirectoryPath: Path? = null,
) {
    val presentationUrl: String
        get() = presentationWebAppUrl

    fun collectAssets(): List<AssetReference> {
        // Assets are keyed by toPair(); add returns false for a pair already seen, so only the
        // first asset with each pair is kept.
        val unique = LinkedHashSet<Pair<String, String>>()
        val merged = mutableListOf<AssetReference>()

        fun addUniqueAsset(asset: AssetReference) {
            if (unique.add(asset.toPair())) {
                merged += asset
            }
        }

        // Display assets are taken first, so the display's asset wins a duplicate. For example, a
        // display holding (a,b) and an assets list of (a,b),(c,d) give the display's (a,b), then
        // (c,d).
        displays.forEach { display ->
            display.assetReference?.let(::addUniqueAsset)
        }

        assets.forEach(::addUniqueAsset)

        return merged
    }

    /**
     * Returns the first match if ids repeat, and null when nothing matches or the list is empty.
     */
    fun findDisplay(displayId: String): DisplayDetails? =
        displays.firstOrNull { it.displayId == displayId }

    fun firstDisplay(): DisplayDetails? = displays.firstOrNull()

    /**
     * Only Banner counts; a null type, Interstitial or Sheet gives false.
     */
    fun isWebPresentation(): Boolean =
        presentationType is PlacementType.Banner

    fun isConsentOffer(): Boolean =
        offer.offerType == OfferType2.CONSENT

    fun toPresentation(): MercuryMessage? {
        // CHILD messages never get a presentation, whatever their placement.
        if (messageType == MessageCategory.CHILD) {
            return null
        }

        val url = presentationWebAppUrl
        return when (presentationType) {
            // A missing placement type falls back to an interstitial, the same as Interstitial.
            null -> MercuryInterstitial(
                messageId = messageId,
                webAppUrl = url,
                localAssetsPath = presentationLocalAssetsPath,
                highPriority = isConsentOffer(),
            )

            // In every branch, highPriority is true only for consent offers.
            PlacementType.Interstitial -> MercuryInterstitial(
                messageId = messageId,
                webAppUrl = url,
                localAssetsPath = presentationLocalAssetsPath,
                highPriority = isConsentOffer(),
            )

            PlacementType.Banner -> MercuryBanner(
                messageId = messageId,
                webAppUrl = url,
                localAssetsPath = presentationLocalAssetsPath,
                highPriority = isConsentOffer(),
            )

            PlacementType.Sheet -> MercurySheet(
                messageId = messageId,
                webAppUrl = url,
                localAssetsPath = presentationLocalAssetsPath,
                highPriority = isConsentOffer(),
            )

            // These placements get no presentation, so callers receive null, as they do for CHILD.
            PlacementType.BriravikCandidate,
            PlacementType.MoreSites -> null
        }
    }

    fun withNormalizedBuildPath(buildDirectoryPath: Path): DomainMercuryMessage {
        // The build path is normalized first, so the stored path and the containment check below
        // use the same form.
        val normalizedBuildPath = buildDirectoryPath.normalize()
        val messageWithBuildPath = copy(buildDirectoryPath = normalizedBuildPath)
        // If there is no display, no click action, another action kind, or a null or blank route,
        // only the build path is set on the copy.
        val onClickRoute = messageWithBuildPath.firstDisplay()
            ?.onClickAction
            ?.takeIf { it.actionType == ActionKind.LINK_TO_TARGET_ROUTE }
            ?.targetRoute
            ?.takeIf { it.isNotBlank() }
            ?: return messageWithBuildPath
        // Leading slashes and backslashes are stripped so the route resolves under the build
        // directory and is not treated as absolute. A failed resolve gives null. For example,
        // build /out with route "/../etc" gives /out/../etc, which normalizes to /etc and fails
        // the startsWith check.
        val resolvedRoutePath = runCatching {
            normalizedBuildPath
                .resolve(onClickRoute.trimStart('/', '\\'))
                .normalize()
        }.getOrNull()

        // Only routes that stay inside the build directory are accepted
        return if (resolvedRoutePath != null && resolvedRoutePath.startsWith(normalizedBuildPath)) {
            // The file path string replaces the earlier web app URL.
            messageWithBuildPath.copy(presentationWebAppUrl = resolvedRoutePath.toString())
        } else {
            messageWithBuildPath
        }
    }

    /**
     * A null or blank argument sets the local assets path to null and does not keep the old value.
     */
    fun withAssetsPath(assetsPath: String?): DomainMercuryMessage =
        copy(
            presentationLocalAssetsPath = assetsPath
                ?.takeIf { it.isNotBlank() }
                ?.let { Paths.get(it) },
        )
}
