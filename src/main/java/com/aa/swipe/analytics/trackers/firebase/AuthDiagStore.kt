package com.aa.swipe.analytics.trackers.firebase

import java.io.IOException

/**
 * Persistent store for the auth-diagnostics regulator state. Mutations are synchronous:
 * by the time a mutation method returns, the whole stored state has been written
 * atomically, or the method has thrown.
 */
interface AuthDiagStore {
    /** Synchronous read of the full stored state. An unreadable store yields the
     * default [Snapshot] values. */
    fun readSnapshot(): Snapshot

    /** Replace (or clear, with `null`) the stored tally. */
    @Throws(IOException::class)
    fun writeTally(tally: Tally?)

    /** Persist the account-credential fingerprint (`null` removes it) together with
     * its wall-time base. */
    @Throws(IOException::class)
    fun writeCredential(fingerprint: String?, sinceWallMs: Long)

    /** Persist the daily counts. */
    @Throws(IOException::class)
    fun writeDaily(daily: Daily)

    /** Persist the observed consent value. */
    @Throws(IOException::class)
    fun writeConsent(enabled: Boolean)

    /** The stored regulator state. [consent] is tri-state — `null` means "never recorded". */
    data class Snapshot(
        val consent: Boolean? = null,
        val day: Long = -1L,
        val dayCount: Int = 0,
        val dayExemptCount: Int = 0,
        val credFingerprint: String? = null,
        val credSinceWallMs: Long = -1L,
        val prevTally: Tally? = null,
    )

    /** A stored tally. [procId] identifies the process that took it. */
    data class Tally(
        val procId: Long,
        val wake: String,
        val upMs: Long,
        val hadStart: Boolean = false,
        val n401E2p: Int = 0,
        val n401Swipe: Int = 0,
        val nRefE2p: Int = 0,
        val nRefSwipe: Int = 0,
        val nRetry: Int = 0,
        val nWdrop: Int = 0,
        val nTc: Int = 0,
    )

    /** Daily counts for [day]: [count] and [exemptCount]. */
    data class Daily(
        val day: Long,
        val count: Int,
        val exemptCount: Int,
    )
}
