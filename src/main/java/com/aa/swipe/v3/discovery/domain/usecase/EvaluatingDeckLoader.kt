package com.aa.swipe.v3.discovery.domain.usecase

import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * [DeckLoader] that awaits the result of every registered [DiscoveryDeckInterstitialsSource] and returns the
 * best non-null one: results with an explicit position come first, then the lowest position to insert.
 * Returns null once the coroutine is no longer active.
 */
class EvaluatingDeckLoader(
    private val scope: DispatcherProvider,
    private val evaluators: Set<@JvmSuppressWildcards DiscoveryDeckInterstitialsSource>,
) : DeckLoader {

    override suspend fun loadDeck(): DiscoveryDeckInterstitial? =
        withContext(scope.computeContext) {
            // Every use case is started before any result is awaited, so they run side by side.
            evaluators
                .map { useCase -> useCase() }
                .mapNotNull { deferred -> if (isActive) deferred.await() else return@withContext null }
                .sortedWith(
                    compareByDescending<DiscoveryDeckInterstitial> { it.hasExplicitPosition }
                        .thenBy { it.positionToInsert }
                )
                .firstOrNull()
        }
}
