/*
 * Maps tokens to small ordinals keyed by the SHA-256 of the normalized token, counting up from 1
 * and noting when each was first seen with the injected clock. ordinalFor assigns, isTracked only
 * looks up, and ageOf measures time since first sight. All maps and counters are guarded by one
 * lock, and at most 256 distinct tokens get ordinals.
 */
package app.auth.diagnostics

import android.os.SystemClock
import java.security.MessageDigest

class RefreshGenerationTracker(private val now: () -> Long = { SystemClock.elapsedRealtime() }) {

    private val lock = Any()
    private val ordinals = HashMap<String, Long>()
    private val firstSeenAt = HashMap<Long, Long>()
    private var nextOrdinal = 1L
    private var latestIssued: Long = BLANK_GEN

    fun getLatestIssued(): Long = synchronized(lock) { latestIssued }

    fun setLatestIssued(gen: Long) {
        synchronized(lock) {
            // Zero and negative values, including BLANK_GEN and OVERFLOW_GEN, are ignored, so once
            // latestIssued is positive it stays positive.
            if (gen > 0) {
                latestIssued = gen
            }
        }
    }

    companion object {
        const val BLANK_GEN: Long = 0L
        const val OVERFLOW_GEN: Long = -1L

        private const val MAX_TRACKED = 256
        private const val FINGERPRINT_LENGTH = 16

        fun normalizeToken(value: String?): String? {
            if (value == null) return null
            var stripped = value.trim()
            if (stripped.isEmpty()) return null
            if (stripped.equals("Bearer", ignoreCase = true)) return null
            if (stripped.startsWith("Bearer ", ignoreCase = true)) {
                // 7 is the length of "Bearer "; for example " Bearer  abc " is trimmed, stripped
                // to " abc" and trimmed again to "abc".
                stripped = stripped.substring(7).trim()
                if (stripped.isBlank()) return null
            }
            return stripped
        }
    }

    fun fingerprintOf(token: String?): String? {
        val normalized = normalizeToken(token) ?: return null
        val digest = sha256Hex(normalized)
        return digest.substring(0, FINGERPRINT_LENGTH)
    }

    fun ordinalFor(token: String?): Long {
        val normalized = normalizeToken(token) ?: return BLANK_GEN
        val key = sha256Hex(normalized)
        synchronized(lock) {
            ordinals[key]?.let { return it }
            // Once 256 keys are stored, new tokens get OVERFLOW_GEN and are not stored, while
            // tokens already tracked still return their ordinal.
            if (ordinals.size >= MAX_TRACKED) return OVERFLOW_GEN
            val assigned = nextOrdinal
            nextOrdinal++
            ordinals[key] = assigned
            firstSeenAt[assigned] = now()
            return assigned
        }
    }

    // Returns the most recently assigned ordinal, or 0 before any assignment.
    fun lastOrdinal(): Long = synchronized(lock) { if (nextOrdinal == 1L) 0L else nextOrdinal - 1L }

    fun ageOf(gen: Long): Long = synchronized(lock) {
        // Returns -1 for ordinals never assigned, which includes BLANK_GEN and OVERFLOW_GEN.
        val t = firstSeenAt[gen] ?: return -1L
        now() - t
    }

    internal fun sha256Hex(value: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = md.digest(value.toByteArray(Charsets.UTF_8))
        return bytes.joinToString(separator = "") { "%02x".format(it) }
    }

    // Whether a token already has an ordinal, without assigning one.
    internal fun isTracked(token: String?): Boolean {
        val normalized = normalizeToken(token) ?: return false
        val key = sha256Hex(normalized)
        synchronized(lock) { return ordinals.containsKey(key) }
    }

}
