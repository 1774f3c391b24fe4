package app.settings2

import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

/**
 * Global uncaught exception guard for Saliency (Subject Segmentation) JNI failures.
 *
 * A matching crash is logged and trips the circuit breaker (SaliencyAnalyzer.tripBreaker)
 * instead of being passed on; any other crash goes to the previously installed handler.
 *
 * Once tripped, any future call to SaliencyAnalyzer.isAvailable() returns false.
 */
object SaliencyCrashGuard {

    /**
     * Bounds the cause walk so a cyclic cause chain still ends. Causes deeper than 8 are not
     * examined.
     */
    private const val MAX_CAUSE_DEPTH = 8
    private val installed = AtomicBoolean(false)

    @Volatile
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    // Known crash signature markers (case-insensitive)
    private val nativeMarkers = listOf(
        "mediapipe",
    )
    private val segmentationMarkers = listOf(
        "subject_segmentation",
        "segmentation.subject",
    )

    /**
     * Install the uncaught exception handler. Safe to call multiple times (idempotent).
     * Returns true if installation performed.
     */
    fun install(): Boolean {
        // compareAndSet lets only the first caller install, even when calls race. Later calls
        // change nothing and return false.
        if (!installed.compareAndSet(false, true)) return false

        // Captured before replacing so that unmatched crashes still reach the earlier handler.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> handleUncaught(t, e) }
        Logger.writer.info("[SaliencyCrashGuard] installed")
        return true
    }

    private fun handleUncaught(thread: Thread, throwable: Throwable) {
        val matched = try {
            matchesCrash(throwable)
        } catch (e: Throwable) {
            // Matching itself should never throw; if it does, fallback treat as unmatched.
            Logger.writer.warning(e, "[SaliencyCrashGuard] matcher threw; delegating to previous handler")
            false
        }
        if (matched) {
            Logger.writer.error(throwable, "[SaliencyCrashGuard] suppressed JNI failure on thread ${thread.name}")
            SaliencyAnalyzer.tripBreaker()
            // A matched crash is not passed to the previous handler. The breaker stops further
            // saliency use instead.
            return
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    /**
     * Determine if the throwable (or one of its causes) matches a known Saliency JNI crash.
     * Bounded cause traversal to avoid infinite loops in pathological cause chains.
     */
    fun matchesCrash(throwable: Throwable): Boolean {
        var current: Throwable? = throwable
        var depth = 0
        while (current != null && depth < MAX_CAUSE_DEPTH) {
            // A match on any link of the cause chain is enough.
            if (isNativeLinkError(current)) return true
            if (matchesSegmentationStack(current)) return true
            current = current.cause
            depth++
        }
        return false
    }

    private fun isNativeLinkError(throwable: Throwable): Boolean {
        // Only an UnsatisfiedLinkError with a marker in its message counts. Other throwables are
        // judged by their stack alone.
        if (throwable !is UnsatisfiedLinkError) return false
        val msg = throwable.message ?: return false
        return nativeMarkers.any { msg.contains(it, ignoreCase = true) }
    }

    private fun matchesSegmentationStack(throwable: Throwable): Boolean {
        val stack = throwable.stackTrace ?: return false
        for (frame in stack) {
            // fileName can be null for some frames. orEmpty keeps the contains checks safe.
            val cls = frame.className.orEmpty()
            val file = frame.fileName.orEmpty()
            for (marker in segmentationMarkers) {
                if (cls.contains(marker, ignoreCase = true) || file.contains(marker, ignoreCase = true)) return true
            }
        }
        return false
    }
}
