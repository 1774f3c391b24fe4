/*
 * Keeps the auth-diagnostics regulator state as one flat key/value properties file. Every write
 * method first gets the cached Properties, which reads the file only on first use. It then changes
 * only the keys it owns and rewrites the whole set, so keys set by the other writers are kept.
 * readSnapshot parses the same cached set, using defaults for keys that are missing or cannot be
 * parsed. All methods share one Properties instance under one lock, so reads see earlier writes
 * through this object without reading the file again.
 */
package com.aa.swipe.analytics.trackers.firebase

import android.content.Context
import android.util.AtomicFile
import java.io.File
import java.io.IOException
import java.util.Properties

/**
 * File-backed auth-diagnostics store. A java.util.Properties file under [AtomicFile] gives
 * every write a crash-atomic, whole-file replace: a torn write leaves the previous file
 * intact. Every mutation runs `store` → `finishWrite` before returning. Guarded by an
 * internal lock, all IO on the calling thread.
 */
class FileAuthDiagStore(
    private val context: Context,
) : AuthDiagStore {
    /** Resolved lazily so `noBackupFilesDir` is not touched at construction. */
    private val file: AtomicFile by lazy {
        // noBackupFilesDir is the app directory that Android leaves out of automatic backup.
        AtomicFile(File(context.noBackupFilesDir, FILE_NAME))
    }
    private val lock = Any()
    /**
     * In-memory copy of the file, null until the first loadProps call; it is read and changed only
     * while holding lock.
     */
    private var props: Properties? = null

    override fun readSnapshot(): AuthDiagStore.Snapshot =
        synchronized(lock) {
            // toBooleanStrictOrNull accepts only exactly "true" or "false", so a value such as
            // "TRUE" reads as null, the same as never recorded.
            val p = loadProps()
            AuthDiagStore.Snapshot(
                consent = p.getProperty(KEY_CONSENT)?.toBooleanStrictOrNull(),
                day = p.getProperty(KEY_DAY)?.toLongOrNull() ?: -1L,
                dayCount = p.getProperty(KEY_DAY_COUNT)?.toIntOrNull() ?: 0,
                dayExemptCount = p.getProperty(KEY_DAY_EXEMPT_COUNT)?.toIntOrNull() ?: 0,
                credFingerprint = p.getProperty(KEY_CRED_FP),
                credSinceWallMs = p.getProperty(KEY_CRED_SINCE)?.toLongOrNull() ?: -1L,
                prevTally = parseTally(p),
            )
        }

    @Throws(IOException::class)
    override fun writeTally(tally: AuthDiagStore.Tally?) =
        synchronized(lock) {
            val p = loadProps()
            if (tally == null) {
                // Passing null removes all eleven tally keys, so the next readSnapshot returns
                // prevTally as null.
                TALLY_KEYS.forEach(p::remove)
            } else {
                p.setProperty(KEY_TALLY_PROC_ID, tally.procId.toString())
                p.setProperty(KEY_TALLY_WAKE, tally.wake)
                p.setProperty(KEY_TALLY_UP_MS, tally.upMs.toString())
                p.setProperty(KEY_TALLY_HAD_START, tally.hadStart.toString())
                p.setProperty(KEY_TALLY_401_E2P, tally.n401E2p.toString())
                p.setProperty(KEY_TALLY_401_SWIPE, tally.n401Swipe.toString())
                p.setProperty(KEY_TALLY_REF_E2P, tally.nRefE2p.toString())
                p.setProperty(KEY_TALLY_REF_SWIPE, tally.nRefSwipe.toString())
                p.setProperty(KEY_TALLY_RETRY, tally.nRetry.toString())
                p.setProperty(KEY_TALLY_WDROP, tally.nWdrop.toString())
                p.setProperty(KEY_TALLY_TC, tally.nTc.toString())
            }
            // If store or finishWrite throws, failWrite drops the partly written new file and the
            // exception goes up to the caller. All of this file IO runs while the lock is held.
            val out = file.startWrite()
            try {
                p.store(out, null)
                file.finishWrite(out)
            } catch (e: Exception) {
                file.failWrite(out)
                throw e
            }
        }

    @Throws(IOException::class)
    override fun writeCredential(
        fingerprint: String?,
        sinceWallMs: Long,
    ) = synchronized(lock) {
        val p = loadProps()
        if (fingerprint == null) {
            p.remove(KEY_CRED_FP)
        } else {
            p.setProperty(KEY_CRED_FP, fingerprint)
        }
        // The time base is written even when the fingerprint is removed. So writeCredential(null,
        // 500) leaves cred_fp absent and cred_since at 500.
        p.setProperty(KEY_CRED_SINCE, sinceWallMs.toString())
        val out = file.startWrite()
        try {
            p.store(out, null)
            file.finishWrite(out)
        } catch (e: Exception) {
            file.failWrite(out)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun writeDaily(daily: AuthDiagStore.Daily) =
        synchronized(lock) {
            val p = loadProps()
            // Only the three daily keys are replaced. Consent, credential and tally entries stay
            // as they were.
            p.setProperty(KEY_DAY, daily.day.toString())
            p.setProperty(KEY_DAY_COUNT, daily.count.toString())
            p.setProperty(KEY_DAY_EXEMPT_COUNT, daily.exemptCount.toString())
            val out = file.startWrite()
            try {
                p.store(out, null)
                file.finishWrite(out)
            } catch (e: Exception) {
                file.failWrite(out)
                throw e
            }
        }

    @Throws(IOException::class)
    override fun writeConsent(enabled: Boolean) =
        synchronized(lock) {
            val p = loadProps()
            // Stored as "true" or "false", which the strict parse in readSnapshot reads back
            // exactly.
            p.setProperty(KEY_CONSENT, enabled.toString())
            val out = file.startWrite()
            try {
                p.store(out, null)
                file.finishWrite(out)
            } catch (e: Exception) {
                file.failWrite(out)
                throw e
            }
        }

    /** Loads the file once and caches it; a missing or unreadable file yields empty properties. */
    private fun loadProps(): Properties =
        props ?: Properties().also { p ->
            runCatching { file.openRead().use { p.load(it) } }
            // The cache is set even when the read failed. After that the file is not read again,
            // and the next write replaces it with this set.
            props = p
        }

    private fun parseTally(p: Properties): AuthDiagStore.Tally? {
        // The process id decides whether a tally exists. If it is missing or not a number, the
        // result is null even when other tally keys are present. Other fields fall back to "", -1
        // or false, and counters fall back to 0.
        val procId = p.getProperty(KEY_TALLY_PROC_ID)?.toLongOrNull() ?: return null
        return AuthDiagStore.Tally(
            procId = procId,
            wake = p.getProperty(KEY_TALLY_WAKE) ?: "",
            upMs = p.getProperty(KEY_TALLY_UP_MS)?.toLongOrNull() ?: -1L,
            hadStart = p.getProperty(KEY_TALLY_HAD_START)?.toBooleanStrictOrNull() ?: false,
            n401E2p = p.getIntProperty(KEY_TALLY_401_E2P),
            n401Swipe = p.getIntProperty(KEY_TALLY_401_SWIPE),
            nRefE2p = p.getIntProperty(KEY_TALLY_REF_E2P),
            nRefSwipe = p.getIntProperty(KEY_TALLY_REF_SWIPE),
            nRetry = p.getIntProperty(KEY_TALLY_RETRY),
            nWdrop = p.getIntProperty(KEY_TALLY_WDROP),
            nTc = p.getIntProperty(KEY_TALLY_TC),
        )
    }

    private companion object {
        const val FILE_NAME = "auth_diag.properties"
        const val KEY_DAY = "day"
        const val KEY_DAY_COUNT = "day_count"
        const val KEY_DAY_EXEMPT_COUNT = "day_exempt_count"
        const val KEY_CONSENT = "consent"
        const val KEY_CRED_FP = "cred_fp"
        const val KEY_CRED_SINCE = "cred_since"
        const val KEY_TALLY_PROC_ID = "tally_proc_id"
        const val KEY_TALLY_WAKE = "tally_wake"
        const val KEY_TALLY_UP_MS = "tally_up_ms"
        const val KEY_TALLY_HAD_START = "tally_had_start"
        const val KEY_TALLY_401_E2P = "tally_401_e2p"
        const val KEY_TALLY_401_SWIPE = "tally_401_swipe"
        const val KEY_TALLY_REF_E2P = "tally_ref_e2p"
        const val KEY_TALLY_REF_SWIPE = "tally_ref_swipe"
        const val KEY_TALLY_RETRY = "tally_retry"
        const val KEY_TALLY_WDROP = "tally_wdrop"
        const val KEY_TALLY_TC = "tally_tc"
        /**
         * Must name every tally key, or writeTally(null) would leave some behind. A new Tally
         * field needs an entry here, in writeTally and in parseTally.
         */
        val TALLY_KEYS =
            listOf(
                KEY_TALLY_PROC_ID,
                KEY_TALLY_WAKE,
                KEY_TALLY_UP_MS,
                KEY_TALLY_HAD_START,
                KEY_TALLY_401_E2P,
                KEY_TALLY_401_SWIPE,
                KEY_TALLY_REF_E2P,
                KEY_TALLY_REF_SWIPE,
                KEY_TALLY_RETRY,
                KEY_TALLY_WDROP,
                KEY_TALLY_TC,
            )

        /**
         * A missing key or a value that is not an integer, such as "3.5" or "abc", reads as 0.
         */
        fun java.util.Properties.getIntProperty(key: String): Int = getProperty(key)?.toIntOrNull() ?: 0
    }
}
