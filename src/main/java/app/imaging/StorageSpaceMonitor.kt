package app.imaging

import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * Checks storage availability before file operations. Exposes [available] so
 * that upload logic can guard on disk space.
 */
interface StorageSpaceMonitor {

    /**
     * Mirrors the outcome of the most recent checkSpace call, for upload logic to guard on.
     */
    val available: StateFlow<Boolean>

    /**
     * Check if enough space is available for file operations.
     *
     * @param path The directory to check
     * @return true if sufficient space is available (at least 100 MB)
     */
    fun checkSpace(path: File): Boolean
}
