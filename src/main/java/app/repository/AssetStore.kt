/*
 * Declares file operations for assets: making temp files, moving them to a final name, checking
 * the cache, and pruning unreferenced files.
 */
package app.repository

import java.nio.file.Path

interface AssetStore {
    suspend fun createTempFile(): Path

    fun getAssetsDirectory(): Path

    /**
     * The subdirectory defaults to "assets", as it does for the cache check and the pruning.
     */
    suspend fun moveToFinalLocation(
        tempFile: Path,
        destinationFileName: String,
        subdirectory: String = "assets",
    ): AssetResult

    suspend fun hasCachedAsset(
        assetId: String,
        assetHash: String,
        fileType: String,
        subdirectory: String = "assets",
    ): Boolean

    suspend fun removeStaleAssets(
        referencedFileNames: Set<String>,
        subdirectory: String = "assets",
    )

    /**
     * Outcome of a move: the final path, or a message on error.
     */
    sealed class AssetResult {
        data class Success(val path: Path) : AssetResult()

        data class Error(val message: String) : AssetResult()
    }
}
