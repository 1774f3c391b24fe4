/*
 * Stores extracted web app builds as one directory per version under the application cache, and
 * keeps the active version in memory only. installVersion moves an already extracted directory
 * into place and replaces any earlier copy of that version. removeOtherVersions deletes every
 * sibling directory except the one named. activate only records a version string, and
 * getActiveDirectory resolves it on each call, returning null until that directory exists. Every
 * lookup needs an application context from the provider and throws IllegalStateException without
 * one.
 */
package app.webapp

import android.util.Log
import app.component.ContextProvider
import app.component.ContextProvider.ContextState
import app.repository.CurrentBuildDirectoryRepository
import app.repository.VersionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.Comparator

/**
 * Manages local web app build versions stored in the app's cache directory.
 * Builds are stored as {cacheDir}/mercury/builds/{version}/
 */
class LocalBuildRepository(
    private val applicationContextContainer: ContextProvider
) : VersionStore, CurrentBuildDirectoryRepository {

    companion object {
    }

    /**
     * Volatile so a version recorded by activate or cleared by reset on one thread is visible to
     * getActiveDirectory on another.
     */
    @Volatile
    private var activeVersion: String? = null

    /**
     * Resolved on every call rather than cached, so it follows whatever context state the provider
     * reports at that moment.
     */
    private fun getBuildsDirectory(): Path {
        val ctx = when (val state = applicationContextContainer.getContextState()) {
            is ContextState.WithContext -> state.context
            is ContextState.NoContext -> throw IllegalStateException(
                "No application context available for build storage"
            )
        }
        return File(ctx.cacheDir, "mercury/builds").toPath()
    }

    override fun getVersionDirectory(version: String): Path? {
        // An empty name is turned away before resolving, because resolve("") would return the
        // builds directory itself.
        if (version.isBlank()) return null
        val versionDir = getBuildsDirectory().resolve(version)
        return if (Files.exists(versionDir) && Files.isDirectory(versionDir)) versionDir else null
    }

    override fun isInstalled(version: String): Boolean {
        if (version.isBlank()) return false
        val versionDir = getBuildsDirectory().resolve(version)
        // Only existence as a directory is checked; the contents are not validated here.
        return Files.exists(versionDir) &&
                Files.isDirectory(versionDir)
    }

    /**
     * Returns null both before any activate call and when the active version's directory has since
     * been removed from disk.
     */
    override fun getActiveDirectory(): Path? {
        val version = activeVersion ?: return null
        val dir = getBuildsDirectory().resolve(version)
        return if (Files.exists(dir)) dir else null
    }

    override fun activate(version: String) {
        // No check that the version is installed; the path is resolved only later, in
        // getActiveDirectory.
        activeVersion = version
    }

    // Forgets the active build; the next session activates its own version.
    override fun reset() {
        activeVersion = null
    }

    /**
     * The source directory is consumed: on success it no longer exists at its old path. Only
     * IOException is mapped to Error; other exceptions reach the caller.
     */
    override suspend fun installVersion(version: String, source: Path): VersionStore.InstallResult {
        return try {
            val destination = withContext(Dispatchers.IO) {
                val dir = getBuildsDirectory()
                val targetPath = dir.resolve(version)
                Files.createDirectories(dir)
                // An existing copy is removed first, because Files.move without REPLACE_EXISTING
                // fails when the target already exists.
                if (Files.exists(targetPath)) deleteRecursively(targetPath)
                // ATOMIC_MOVE makes the whole directory appear at once or not at all; when the
                // move cannot be atomic, for example across file systems, the IOException becomes
                // an Error.
                Files.move(source, targetPath, StandardCopyOption.ATOMIC_MOVE)
                Log.d("LocalBuildRepository", "Saved web app build version $version to $targetPath")
                targetPath
            }
            VersionStore.InstallResult.Success(destination)
        } catch (e: IOException) {
            Log.e("LocalBuildRepository", "Failed to save web app build version $version: ${e.message}")
            VersionStore.InstallResult.Error("Failed to save web app: ${e.message}")
        }
    }

    override suspend fun removeOtherVersions(version: String) {
        withContext(Dispatchers.IO) {
            val builds = getBuildsDirectory()
            if (!Files.exists(builds)) return@withContext

            try {
                // The listing stream is closed by use, and a failure on one directory is logged
                // and skipped so the rest are still removed; plain files are left alone.
                Files.list(builds).use { stream ->
                    stream.forEach { dir ->
                        val name = dir.fileName.toString()
                        // For example, keeping "1.2" removes the directories "1.1" and "1.0".
                        if (name != version && Files.isDirectory(dir)) {
                            try {
                                deleteRecursively(dir)
                                Log.d("LocalBuildRepository", "Removed old build: $name")
                            } catch (e: IOException) {
                                Log.w("LocalBuildRepository", "Failed to remove old build $name: ${e.message}")
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                Log.w("LocalBuildRepository", "Failed to list builds for cleanup: ${e.message}")
            }
        }
    }

    /**
     * Files.walk includes the root, and reverse order places each descendant before its parents,
     * for example a/b/c.js, then a/b, then a.
     */
    private fun deleteRecursively(dir: Path) {
        if (!Files.exists(dir)) return
        Files.walk(dir).use { stream ->
            // Children first so directories are empty when deleted
            stream.sorted(Comparator.reverseOrder())
                .forEach { path ->
                    deleteQuietly(path)
                }
        }
    }

    /**
     * Failures are logged rather than thrown, so the walk goes on, and a non-empty parent that
     * then fails to delete is logged too.
     */
    private fun deleteQuietly(path: Path) {
        try {
            Files.deleteIfExists(path)
        } catch (e: IOException) {
            Log.w("LocalBuildRepository", "Failed to delete $path: ${e.message}")
        }
    }
}
