/*
 * Holds one asset's id, hash, file type, URL and local path.
 */
package app.model

import java.nio.file.Path

data class AssetReference(
    val assetId: String,
    val assetHash: String,
    val fileType: String,
    val url: String,
    val localAssetPath: Path,
)
