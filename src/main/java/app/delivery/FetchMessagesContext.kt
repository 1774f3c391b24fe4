package app.delivery

import app.model.DomainAccessToken
import app.model.AssetReference
import app.model.DomainUserContext
import app.model.DomainMercuryMessage
import app.model.MercuryUserProfile
import java.nio.file.Path

/**
 * Defines the context of the operation to fetch messages
 */
data class FetchMessagesContext(
    val accessToken: DomainAccessToken? = null,
    val userCtx: DomainUserContext? = null,
    val userProfile: MercuryUserProfile? = null,
    val includeSensitiveAttributes: Boolean = false,
    val messages: List<DomainMercuryMessage>? = null,
    val assetsToDownload: List<AssetReference>? = null,
    val priorityMessages: List<DomainMercuryMessage>? = null,
    val priorityAssetsToDownload: List<AssetReference>? = null,
    val anyAssetsMoved: Boolean = false,
    val anyDownloadFailed: Boolean = false,
    val assetsPath: Path? = null,
    val campaignsUiAppUrl: String? = null,
    val campaignsUiAppVersion: String? = null,
    val buildDirectoryPath: Path? = null
)
