package com.aa.swipe.v3.aisuggestions.optout.domain

import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the in-memory AI-suggestions state and keeps it in sync with the backend opt-out flag.
 *
 * [isEnabled] is `true` when the user has not opted out and `false` when they have. It starts
 * as `null` (unknown) until a value has been read from or confirmed by the backend, and goes
 * back to `null` after [invalidate].
 */
class AiSuggestionsOptOutController(
    private val repository: AiSuggestionsOptOutRepository,
) {
    private val _isEnabled = MutableStateFlow<Boolean?>(null)

    /** Observable enabled state; `null` while unknown. */
    val isEnabled: StateFlow<Boolean?> = _isEnabled.asStateFlow()

    /** Serialises reads and updates of the opt-out flag. */
    private val lock = Mutex()

    /**
     * Bumped by [invalidate]. Fetches and updates capture it at start and only write their
     * result to the mirror if it is unchanged at commit.
     */
    private val generation = AtomicInteger(0)

    /**
     * Commits [enabled] to the mirror only if no [invalidate] ran since [startedAt].
     */
    private fun applyEnabledIfCurrent(
        enabled: Boolean,
        startedAt: Int,
    ) {
        if (generation.get() == startedAt) {
            _isEnabled.value = enabled
        }
    }

    /**
     * Refreshes the state from the backend while holding [lock].
     *
     * Returns the new enabled value, or `null` if the backend read failed.
     */
    suspend fun toggleEnabledLocked(): Boolean? =
        lock.withLock {
            // Captured before the suspending fetch, so an invalidate during it keeps the fetched
            // value out of the mirror.
            val capturedGen = generation.get()
            val current = repository.fetchOptedOut() ?: return null
            // The backend stores opted-out and the mirror stores enabled, so opted out true gives
            // enabled false.
            val next = !current
            applyEnabledIfCurrent(next, capturedGen)
            next
        }

    /**
     * Fetches the backend flag and writes its inverse to the mirror. The mirror is left
     * untouched if an [invalidate] raced the fetch (see [applyEnabledIfCurrent]). Caller
     * must hold [lock].
     */
    private suspend fun toggleEnabled(): Boolean? {
        val capturedGen = generation.get()
        val current = repository.fetchOptedOut() ?: return null
        val next = !current
        applyEnabledIfCurrent(next, capturedGen)
        return next
    }

    /**
     * Returns the cached state, or reads it from the backend when it is unknown.
     * Holds [lock] while doing so.
     *
     * Returns `null` if there was no cached value and the backend read failed.
     */
    suspend fun readEnabledLocked(): Boolean? =
        lock.withLock {
            // A cached value, true or false, is returned without a backend call; only null
            // triggers a fetch, and the lock held here meets toggleEnabled's precondition.
            _isEnabled.value ?: toggleEnabled()
        }

    /**
     * Drops the in-memory mirror and bumps the generation so in-flight fetches and
     * updates don't write their results back.
     */
    fun invalidate() {
        // The generation is bumped before clearing, so a commit that checks it afterwards is
        // dropped instead of refilling the mirror.
        generation.incrementAndGet()
        _isEnabled.value = null
    }

    /**
     * Sends the opt-out flag matching [enabled] to the backend while holding [lock].
     *
     * On success the mirror is set to [enabled] unless an [invalidate] ran meanwhile; on
     * failure the state is refreshed from the backend. Returns whether the mirror now
     * holds [enabled].
     */
    suspend fun updateEnabled(enabled: Boolean): Boolean =
        withContext(NonCancellable) {
            lock.withLock {
                val capturedGen = generation.get()
                // The repository takes the opted-out flag, the inverse of enabled.
                val responseOk = repository.updateOptedOut(!enabled)
                if (responseOk) {
                    applyEnabledIfCurrent(enabled, capturedGen)
                } else {
                    // A rejected update refreshes the mirror from the backend; if that read fails
                    // too, the mirror keeps its previous value.
                    toggleEnabled()
                }
                // False when the update was rejected or an invalidate cleared the mirror meanwhile.
                _isEnabled.value == enabled
            }
        }
}
