package app.session

import app.model.DomainUserContext
import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.repository.GenerationalStore
import app.scope2.ScopeHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Single-flight fetch of the current identity's deferred showcase, keyed by the cache generation.
 */
class DeferredShowcaseFetcher(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val deferredShowcaseCache: GenerationalStore,
    private val backgroundScope: ScopeHolder,
) : FetchDeferredShowcaseUseCase {
    private val lock = Any()
    /**
     * Holds one Deferred per cache generation. Concurrent callers in the same generation await a
     * single shared fetch.
     */
    private val inFlight = mutableMapOf<Long, Deferred<FetchDeferredShowcaseUseCase.FetchResult>>()

    override suspend fun fetchShowcase(): FetchDeferredShowcaseUseCase.FetchResult {
        // Snapshot the identity AND its generation as one value so the fetch below
        // submits under exactly the context we reserved against.
        val (context, generation) = deferredShowcaseCache.readCached { getCurrentContext() }

        // The lookup and the insert share one lock, so two callers cannot both start a fetch for
        // the same generation. Because the fetch runs in the background scope, cancelling one
        // waiting caller does not cancel the shared fetch.
        val deferred = synchronized(lock) {
            inFlight[generation] ?: backgroundScope.scope.async {
                fetchForGeneration(context, generation)
            }.also { newInFlight ->
                inFlight[generation] = newInFlight
                // The entry is removed on any completion, whether success, failure or
                // cancellation, so a later call in the same generation starts again.
                newInFlight.invokeOnCompletion { removeInFlight(generation, newInFlight, it) }
            }
        }
        return deferred.await()
    }

    /** Fetches the showcase for the given context unless cached results already exist. */
    private suspend fun fetchForGeneration(
        context: DomainUserContext,
        generation: Long,
    ): FetchDeferredShowcaseUseCase.FetchResult {
        // Check if we already have results
        if (deferredShowcaseCache.listCachedKeys().isNotEmpty()) {
            // If any key is already cached, both the token request and the network fetch are
            // skipped.
            return FetchDeferredShowcaseUseCase.FetchResult.Success
        }

        // Fetch an access token for the context
        val token = (accessTokenRepository.getToken(context) as? AccessTokenRepository.AccessTokenResult.AccessTokenSuccess)?.accessToken
            ?: return FetchDeferredShowcaseUseCase.FetchResult.TokenUnavailable

        // The reserved generation is passed along so the cache can report the result as superseded
        // if the generation has moved on.
        val outcome = deferredShowcaseCache.fetchWithGeneration(token, generation)

        // The error check runs first, so an errored response yields FetchFailed even when the
        // fetch was also superseded.
        if (outcome.response is app.repository.ShowcaseFetcher.ShowcaseResult.Error) {
            return FetchDeferredShowcaseUseCase.FetchResult.FetchFailed
        }
        if (outcome.superseded) {
            // The identity changed mid-flight.
            return FetchDeferredShowcaseUseCase.FetchResult.Superseded
        }

        return FetchDeferredShowcaseUseCase.FetchResult.Success
    }

    private fun getCurrentContext(): DomainUserContext {
        return currentUserContextRepository.getContext()
    }

    private fun removeInFlight(
        generation: Long,
        job: Deferred<FetchDeferredShowcaseUseCase.FetchResult>,
        cause: Throwable?,
    ) {
        synchronized(lock) {
            // Removes the entry only if it still refers to this Deferred, so a newer fetch stored
            // under the same generation is kept.
            if (inFlight[generation] === job) {
                inFlight.remove(generation)
            }
        }
    }
}
