package app.assets

import android.util.Log
import app.component.ContextProvider
import app.repository.AssetStore
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Store implementation for Android that uses local file system and requires context.
 */
class LocalAssetsRepository(
    private val applicationContextContainer: ContextProvider
) : AssetStore {

    companion object {}

    /**
     * This is evaluated on every access, so it throws whenever the context is gone.
     */
    override fun getAssetsDirectory(): Path =
        when (val state = applicationContextContainer.getContextState()) {
            is ContextProvider.ContextState.WithContext -> {
                File(state.context.cacheDir, "mercury").toPath()
            }
            is ContextProvider.ContextState.NoContext -> {
                throw IllegalStateException("No application context available for asset storage")
            }
        }

    /**
     * Checks if an asset has been cached.
     *
     * Asset files are stored in the Android app's cache directory, which the system
     * treats as discardable storage. The OS may clear cached files when storage is low.
     *
     * If you require reliable persistent storage of assets that should not be deleted,
     * consider app-managed files storage instead.
     *
     * @return true if an asset with that name exists, false otherwise
     */
    override suspend fun hasCachedAsset(name: String, hash: String, suffix: String, subdirectory: String): Boolean = withContext(Dispatchers.IO) {
        // With name "logo" and hash "ab12", suffix ".png" or "png" gives "logo-ab12.png". A blank
        // suffix, or ".", gives "logo-ab12" with no trailing dot.
        val cleanSuffix = suffix.removePrefix(".").takeUnless { it.isBlank() }
        val fileName = buildString {
            append(name)
            append("-")
            append(hash)

            if (cleanSuffix != null) {
                append(".")
                append(cleanSuffix)
            }
        }

        val filePath = getAssetsDirectory().resolve(subdirectory).resolve(fileName)
        Files.exists(filePath)
    }

    /**
     * Creates a temporary directory for downloading an asset file.
     * The temporary directory is created inside the assets directory.
     *
     * @return Path to the newly created temporary directory
     */
    override suspend fun createTempFile(): Path = withContext(Dispatchers.IO) {
        val assetsDir = getAssetsDirectory()
        Files.createDirectories(assetsDir)
        // The result is a directory, not a file. Callers place the download inside it, and
        // moveToFinalLocation later deletes tempFile.parent.
        val tempDir = Files.createTempDirectory(assetsDir, "mercury_download_")
        Log.d("LocalAssetsRepository", "Created temp directory: $tempDir")
        tempDir
    }

    /**
     * Moves an asset file from temporary location to final location and removes the temporary directory.
     *
     * @param tempFile Path to the temporary file
     * @param destinationFileName The final filename for the asset
     * @param subdirectory Subdirectory within the assets directory
     * @return AssetResult indicating success/failure
     */
    override suspend fun moveToFinalLocation(
        tempFile: Path,
        destinationFileName: String,
        subdirectory: String
    ): AssetStore.AssetResult {
        // Only IOException and SecurityException become AssetResult.Error. An
        // IllegalStateException from assetsDirectory, when there is no context, propagates to the
        // caller.
        return withContext(Dispatchers.IO) { try {
            val targetDirectory = getAssetsDirectory().resolve(subdirectory)
            val destination = targetDirectory.resolve(destinationFileName)
            Log.d("LocalAssetsRepository", "Moving asset $tempFile -> $destination")
            Files.createDirectories(targetDirectory)
            // Remove existing file if found
            if (Files.exists(destination)) {
                Log.d("LocalAssetsRepository", "Removing existing asset at $destination")
                Files.delete(destination)
            }
            // ATOMIC_MOVE works only within one file store. createTempFile puts the temp directory
            // under assetsDirectory, so both ends share it. If the move is not supported,
            // AtomicMoveNotSupportedException is an IOException and the catch below handles it.
            Files.move(tempFile, destination, StandardCopyOption.ATOMIC_MOVE)

            // Clean up the temporary directory
            Files.deleteIfExists(tempFile.parent)

            Log.d("LocalAssetsRepository", "Asset moved successfully to $destination")
            AssetStore.AssetResult.Success(destination)
        } catch (e: IOException) {
            deleteTempFile(tempFile)
            Log.e("LocalAssetsRepository", "Failed to move asset ${tempFile.fileName}: ${e.message}")
            AssetStore.AssetResult.Error("Failed to move asset to final location: ${e.message}")
        } catch (e: SecurityException) {
            deleteTempFile(tempFile)
             Log.e("LocalAssetsRepository", "Security exception moving ${tempFile.fileName}: ${e.message}")
            AssetStore.AssetResult.Error("Security exception accessing file system: ${e.message}")
        }
        }
    }

    override suspend fun removeStaleAssets(keep: Set<String>, subdirectory: String) = withContext<Unit>(Dispatchers.IO) {
        try {
            val targetDirectory = getAssetsDirectory().resolve(subdirectory)
            if (!Files.exists(targetDirectory)) return@withContext

            // Entries match on bare file name, so an empty keep removes everything. A non-empty
            // subdirectory fails deleteIfExists and is only logged.
            Files.list(targetDirectory).use { stream ->
                stream.forEach { path ->
                    val fileName = path.fileName.toString()
                    if (fileName !in keep) {
                        try {
                            Files.deleteIfExists(path)
                            Log.d("LocalAssetsRepository", "Removed stale asset: $fileName")
                        } catch (e: IOException) {
                            Log.w(
                                "LocalAssetsRepository",
                                "Failed to remove stale asset $fileName: ${e.message}"
                            )
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Log.w(
                "LocalAssetsRepository",
                "Failed to list assets for stale cleanup: ${e.message}"
            )
        }
    }

    /**
     * Catches Throwable so cleanup never replaces the error already being reported. The parent is
     * removed only if it is empty.
     */
    private fun deleteTempFile(tempFile: Path) {
        try {
            Files.deleteIfExists(tempFile)
            Files.deleteIfExists(tempFile.parent)
        } catch (_: Throwable) {
            // Ignore cleanup issues
        }
    }
}
