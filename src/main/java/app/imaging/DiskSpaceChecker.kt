/*
 * Reads free space for a path with StatFs, compares it with a 100 MB limit, and publishes the
 * outcome through three state flows while also returning it. Until the first checkSpace call the
 * flows report available, no message and 0 MB.
 */
package app.imaging

import android.os.StatFs
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * Production [StorageSpaceMonitor]. Uses `StatFs` on the given directory.
 */
internal class DiskSpaceChecker : StorageSpaceMonitor {

    private val _available = MutableStateFlow(true)
    override val available: StateFlow<Boolean> = _available.asStateFlow()

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    private val _freeMegabytes = MutableStateFlow(0L)
    val freeMegabytes: StateFlow<Long> = _freeMegabytes.asStateFlow()

    override fun checkSpace(path: File): Boolean {
        return try {
            val stat = StatFs(path.absolutePath)
            // Free bytes available to the app, for example 25,600 blocks of 4,096 bytes give
            // 104,857,600, exactly LIMIT.
            val freeBytes = stat.availableBlocksLong * stat.blockSizeLong
            // Integer division truncates, so 104,857,599 bytes reports 99 MB.
            val freeMb = freeBytes / (1024 * 1024)

            _freeMegabytes.value = freeMb

            // The comparison is strict, so exactly 100 MB counts as enough.
            if (freeBytes < LIMIT) {
                _available.value = false
                _statusMessage.value = "Only $freeMb MB available (need 100 MB)"
                Logger.warn("\u26a0\ufe0f Low disk space: $freeMb MB")
                false
            } else {
                _available.value = true
                _statusMessage.value = null
                Logger.info("Disk space OK: $freeMb MB available")
                true
            }
        } catch (e: Exception) {
            // On failure freeMegabytes keeps whatever value the last successful check stored.
            _available.value = false
            _statusMessage.value = "Disk space check failed: ${e.localizedMessage}"
            Logger.error(e, "Failed to check disk space")
            false
        }
    }

    companion object {
        /**
         * The status message hard-codes "100 MB", so it must change together with this value.
         */
        private const val LIMIT = 100 * 1024 * 1024 // 100 MB
    }
}
