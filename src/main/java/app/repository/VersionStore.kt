/*
 * Declares version management: installing from a temporary path, looking up and activating version
 * directories, and removing all versions except one kept.
 */
package app.repository

import java.nio.file.Path

interface VersionStore {
    sealed class InstallResult {
        data class Success(val path: Path) : InstallResult()

        data class Error(val message: String) : InstallResult()
    }

    suspend fun installVersion(
        version: String,
        tempLocation: Path,
    ): InstallResult

    /**
     * The nullable return lets a lookup yield no directory for a version.
     */
    fun getVersionDirectory(version: String): Path?

    fun activate(version: String)

    fun getActiveDirectory(): Path?

    fun isInstalled(version: String): Boolean

    suspend fun removeOtherVersions(keepVersion: String)
}
