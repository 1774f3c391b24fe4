/*
 * Caches the advanced search filters fetched from the profile repository, after mapping and
 * denomination translation, and tracks running loads so callers can wait for one. The cache, its
 * mutex and the load state live in the companion object, so every instance of the repository
 * shares them. refreshFilters fills the cache only when it is empty, clearCache empties it and
 * resets the completion flag, and trackLoad wraps a load so awaitIdle can resume.
 */
package com.aa.swipe.advancedfilters.repo

import app.coroutine.scope.CoroutineScopeProvider
import app.filter.AdvancedFilters
import com.aa.swipe.advancedfilters.domain.FilterTranslator
import com.aa.swipe.advancedfilters.mapper.SearchFiltersMapper
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class AdvancedFiltersRepository(
    private val scope: CoroutineScopeProvider,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val mapper: SearchFiltersMapper,
    private val translateDenominationFilterOptionsUseCase: FilterTranslator,
) {
    // Number of loads currently running through `trackLoad`, and whether
    // one of them has completed since the cache was last cleared.
    data class LoadState(
        val inFlight: Int = 0,
        val hasCompleted: Boolean = false,
    )

    // Suspends until a load has completed or no load is running.
    suspend fun awaitIdle() {
        /**
         * Resumes at once when nothing is in flight, including before any load has started. With
         * two tracked loads running, the first success sets hasCompleted and releases waiters
         * while the other is still running.
         */
        loadState.first { it.hasCompleted || it.inFlight == 0 }
    }

    fun clearCache() =
        scope.ioScope.launch {
            mutex.withLock { cache = null }
            // Resetting completion after the clear makes awaitIdle wait for a load that runs after
            // it.
            loadState.update { it.copy(hasCompleted = false) }
        }

    fun refreshFilters() = scope.ioScope.launch {
        mutex.withLock {
            if (cache == null) {
                // A null fetch leaves the lock with the cache still null, so a later call fetches
                // again.
                val filters = affinityProfileRepo.fetchSearchFilters() ?: return@withLock
                val mappedFilters = mapper.toAdvancedFilters(filters)
                cache = translateDenominationFilterOptionsUseCase.translateDenominations(mappedFilters)
            }
        }
    }

    suspend fun readCache() = mutex.withLock { cache }

    suspend fun <T> trackLoad(block: suspend () -> T): T {
        loadState.update { it.copy(inFlight = it.inFlight + 1) }
        try {
            val result = block()
            // Set only on success; an exception skips it, while finally still lowers the in-flight
            // count.
            loadState.update { it.copy(hasCompleted = true) }
            return result
        } finally {
            loadState.update { it.copy(inFlight = it.inFlight - 1) }
        }
    }

    suspend fun saveCache(advancedFilters: AdvancedFilters) {
        mutex.withLock {
            cache = advancedFilters
        }
    }

    companion object {
        private var cache: AdvancedFilters? = null
        private var mutex = Mutex()
        private val loadState = MutableStateFlow(LoadState())
    }
}
