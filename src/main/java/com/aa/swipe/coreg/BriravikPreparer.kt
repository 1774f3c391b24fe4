/*
 * Runs a per-user preparation state machine on one MutableStateFlow. Every move is a compareAndSet
 * against an exact expected state, so a call made for the wrong user or from the wrong state
 * changes nothing. The normal order is beginPrefetch, completePrefetch, beginQualifying and then
 * setPrepared, after which isReadyFor can answer true. cancelPrefetch and markPrefetched each step
 * back one stage. Once markBriravikDone stores the seen flag, the begin methods and isReadyFor
 * return false, but the stored state is left as it was.
 */
package com.aa.swipe.coreg

import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Tracks the briravik preparation state for the current user.
 */
class BriravikPreparer(
    private val prefs: AppPreferences,
) {
    private val _preparation = MutableStateFlow<PreparationState>(PreparationState.NotPrepared)
    private val preparation: StateFlow<PreparationState> = _preparation.asStateFlow()

    /**
     * Suspends until the state is no longer [PreparationState.Prefetching] for [userId],
     * returns immediately if it already isn't.
     */
    suspend fun awaitNotPrepared(userId: String) {
        // A StateFlow always has a value, so first checks the current state at once, and a
        // prefetch running for another user never blocks this call.
        preparation.first { it != PreparationState.Prefetching(userId) }
    }

    fun beginPrefetch(userId: String): Boolean {
        if (prefs.isHasSeenMercuryBriravikV2()) return false
        // Retries when another thread changes the value between the read and the compareAndSet. A
        // state owned by another user is replaced: from Prepared(a, true), beginPrefetch(b) gives
        // Prefetching(b) and returns true, while beginPrefetch(a) returns false.
        while (true) {
            val current = _preparation.value
            if (current != PreparationState.NotPrepared && current.userId == userId) return false
            val next = PreparationState.Prefetching(userId)
            if (_preparation.compareAndSet(current, next)) return true
        }
    }

    /**
     * Moves from [PreparationState.Prefetched] to [PreparationState.Qualifying].
     *
     * When [profileChanged], an unavailable [PreparationState.Prepared] verdict for the
     * same user may also move back to [PreparationState.Qualifying].
     */
    fun beginQualifying(userId: String, profileChanged: Boolean): Boolean {
        if (prefs.isHasSeenMercuryBriravikV2()) {
            return false
        }
        val activeQualifyingState = PreparationState.Qualifying(userId)
        if (_preparation.compareAndSet(PreparationState.Prefetched(userId), activeQualifyingState)) {
            return true
        }
        // Only an unavailable verdict can be reopened. From Prepared(a, false) with profileChanged
        // true, the state becomes Qualifying(a), but Prepared(a, true) never moves.
        return profileChanged && _preparation.compareAndSet(
            expect = PreparationState.Prepared(userId, false),
            update = activeQualifyingState,
        )
    }

    fun isReadyFor(userId: String): Boolean {
        if (prefs.isHasSeenMercuryBriravikV2()) {
            return false
        }
        return when (val state = _preparation.value) {
            is PreparationState.Prepared -> state.userId == userId && state.isAvailable
            else -> false
        }
    }

    fun markBriravikDone() {
        prefs.setHasSeenMercuryBriravikV2(true)
    }

    /**
     * Does nothing if the prefetch was cancelled or replaced by another user's, so a late
     * completion cannot bring it back.
     */
    fun completePrefetch(userId: String) {
        _preparation.compareAndSet(
            expect = PreparationState.Prefetching(userId),
            update = PreparationState.Prefetched(userId),
        )
    }

    fun setPrepared(userId: String, isAvailable: Boolean) {
        _preparation.compareAndSet(
            expect = PreparationState.Qualifying(userId),
            update = PreparationState.Prepared(userId, isAvailable),
        )
    }

    /**
     * Moves a running qualification for [userId] back to [PreparationState.Prefetched].
     */
    fun markPrefetched(userId: String) {
        _preparation.compareAndSet(
            expect = PreparationState.Qualifying(userId),
            update = PreparationState.Prefetched(userId),
        )
    }

    /**
     * Cancels a running prefetch for [userId], returning to [PreparationState.NotPrepared].
     */
    fun cancelPrefetch(userId: String) {
        _preparation.compareAndSet(
            expect = PreparationState.Prefetching(userId),
            update = PreparationState.NotPrepared,
        )
    }
}
