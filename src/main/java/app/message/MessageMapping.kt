/*
 * Maps API message data to domain values: action kinds, categories, message types, click targets
 * and local asset references. The first group of functions are thin entry points that delegate to
 * the internal functions below them. Paths built from API data are kept inside their base
 * directory. resolveAssetPath returns null for an escaping path, while buildLocalAsset throws.
 * Null or unlisted enum values fall back to a fixed default in each mapper.
 */
package app.message

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiActionType
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiCategory
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiMessageType
import app.model.ActionKind
import app.model.AssetReference
import app.model.MessageCategory
import app.model.OfferType2
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiAsset
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiDisplay
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiMessage
import java.io.File
import java.nio.file.Path

/**
 * Delegates to resolveTarget, so it returns null when neither a URL nor a route that resolves
 * inside localAssetsPath is available.
 */
internal fun resolveDisplayTarget(localAssetsPath: Path, display: ApiDisplay): String? {
    return resolveTarget(localAssetsPath, display)
}

internal fun isDisplayInMessage(message: ApiMessage, display: ApiDisplay): Boolean {
    return hasLinkedDisplay(message, display)
}

/**
 * Throws IllegalArgumentException, through buildLocalAsset's require, when the asset's file name
 * would place it outside the subdirectory.
 */
internal fun ApiAsset.toLocalAsset(localAssetsBasePath: Path, subdirectory: String = "assets"): AssetReference {
    return buildLocalAsset(
        asset = this,
        localAssetsBasePath = localAssetsBasePath,
        subdirectory = subdirectory
    )
}

/**
 * A null receiver is accepted and maps through the mapper's else branch.
 */
internal fun ApiActionType?.toActionKind(): ActionKind {
    return mapActionKind(this)
}

internal fun ApiCategory?.toCategory(): MessageCategory {
    return mapCategory(this)
}

internal fun ApiMessageType?.toMessageType(): OfferType2 {
    return mapMessageType(this)
}

// Prefers the target matching the action type, then falls back to the URL and the local route.
internal fun resolveTarget(localAssetsPath: Path, display: ApiDisplay): String? {
    val url = display.onClickUrl
    val campaignsUiAppTargetRoute = display.campaignsUiAppTargetRoute
    val actionType = display.onClickActionType

    // Example: with OpenDisplay, a null URL and the route "../x", the route escapes the base and
    // resolves to null, the URL is null, and the second route attempt also gives null. With
    // OpenUrl and a null URL, the route is still tried as a local path.
    return when (actionType) {
        ApiActionType.OpenUrl -> url
        ApiActionType.OpenDisplay -> campaignsUiAppTargetRoute?.let {
            resolveAssetPath(localAssetsPath, it)
        }
        else -> null
    } ?: url ?: campaignsUiAppTargetRoute?.let { resolveAssetPath(localAssetsPath, it) }
}

/**
 * Leading slashes and backslashes are stripped, so "/promo/index.html" is resolved relative to the
 * base instead of as an absolute path.
 */
internal fun resolveAssetPath(path: Path, relativePath: String): String? {
    val trimmedPath = relativePath.trimStart('/', '\\')
    // A route made only of whitespace, such as "  ", is rejected here.
    if (trimmedPath.isNotEmpty() && trimmedPath.isBlank()) {
        return null
    }
    // Both paths are normalized before the prefix check, so ".." segments are collapsed first.
    // With base /data/a, "x/../../b" becomes /data/b and is rejected, while "x/../y" becomes
    // /data/a/y and is kept. Path.startsWith compares whole components, so /data/ab does not count
    // as inside /data/a.
    val basePath = path.normalize()
    // resolve can throw InvalidPathException for a string the file system cannot represent, and
    // that case also returns null.
    val resolvedPath = runCatching {
        basePath.resolve(trimmedPath).normalize()
    }.getOrNull() ?: return null
    // Only paths that stay inside the base directory are accepted.
    return if (resolvedPath.startsWith(basePath)) {
        resolvedPath.toString()
    } else {
        null
    }
}

/**
 * True only when all of these hold: the message's offer type is MoreSites, the display opens
 * another display, it names a non-blank display id, and the message holds a display with exactly
 * that id.
 */
internal fun hasLinkedDisplay(message: ApiMessage, display: ApiDisplay): Boolean {
    if (message.offer.offerType != ApiMessageType.MoreSites) {
        return false
    }

    if (display.onClickActionType != ApiActionType.OpenDisplay) {
        return false
    }

    val displayId = display.onClickDisplayId?.takeIf { it.isNotBlank() } ?: return false
    return message.displays.any { linkedDisplay -> linkedDisplay.displayId == displayId }
}

/**
 * The file name joins id, hash and type, so asset id a1, hash 9f and type png give
 * base/assets/a1-9f.png (or base/<subdirectory>/a1-9f.png when another subdirectory is given).
 */
internal fun buildLocalAsset(
    asset: ApiAsset,
    localAssetsBasePath: Path,
    subdirectory: String = "assets"
): AssetReference {
    val fileName = "${asset.assetId}-${asset.assetHash}.${asset.fileType}"
    val localPath = File("$localAssetsBasePath/$subdirectory/$fileName").toPath()
    val assetsDirectory = File("$localAssetsBasePath/$subdirectory").toPath().normalize()
    // The path is built by string joining, so a ".." or separator inside the id, hash or type
    // changes where it lands. The require then rejects any result that leaves the assets directory
    // or equals the directory itself.
    val normalizedLocalPath = localPath.normalize()
    // Only asset files that stay inside the assets directory are accepted.
    require(normalizedLocalPath.startsWith(assetsDirectory) && normalizedLocalPath != assetsDirectory) {
        "Asset path is outside of the assets directory"
    }
    // The stored localAssetPath is the path before normalization, not normalizedLocalPath.
    return AssetReference(
        assetId = asset.assetId,
        assetHash = asset.assetHash,
        fileType = asset.fileType,
        url = asset.url,
        localAssetPath = localPath
    )
}

/**
 * A null or unlisted action type maps to LINK_TO_TARGET_ROUTE.
 */
internal fun mapActionKind(actionType: ApiActionType?): ActionKind {
    return when (actionType) {
        ApiActionType.OpenUrl -> ActionKind.LINK_TO_URL
        ApiActionType.OpenDisplay -> ActionKind.OPEN_DISPLAY
        else -> ActionKind.LINK_TO_TARGET_ROUTE
    }
}

/**
 * Research maps to EVENT, and a null or unlisted category maps to OFFER.
 */
internal fun mapCategory(category: ApiCategory?): MessageCategory {
    return when (category) {
        ApiCategory.Notice -> MessageCategory.NOTICE
        ApiCategory.Research -> MessageCategory.EVENT
        ApiCategory.Child -> MessageCategory.CHILD
        else -> MessageCategory.OFFER
    }
}

/**
 * NorlaDor maps to PROFILE_TRANSFER, and a null or unlisted type maps to UNKNOWN.
 */
internal fun mapMessageType(messageType: ApiMessageType?): OfferType2 {
    return when (messageType) {
        ApiMessageType.NorlaDor -> OfferType2.PROFILE_TRANSFER
        ApiMessageType.Consent -> OfferType2.CONSENT
        ApiMessageType.ActivationNudge -> OfferType2.ACTIVATION_NUDGE
        ApiMessageType.Reactivation -> OfferType2.REACTIVATION
        ApiMessageType.InBrandPromotion -> OfferType2.IN_BRAND_PROMOTION
        ApiMessageType.CrossBrandPromotion -> OfferType2.CROSS_BRAND_PROMOTION
        ApiMessageType.Survey -> OfferType2.SURVEY
        ApiMessageType.MoreSites -> OfferType2.MORE_SITES
        else -> OfferType2.UNKNOWN
    }
}
