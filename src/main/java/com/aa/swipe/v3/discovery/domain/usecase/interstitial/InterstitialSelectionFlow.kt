/*
 * Picks the deck interstitial to show. It waits up to one second for the repository to reach
 * Ready, filters the loaded interstitials through the rules engine, then asks each injected
 * InterstitialUseCase in turn to map a config to a deck item. The work runs asynchronously on the
 * compute scope, and the caller gets a Deferred.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository.InterstitialState
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.InterstitialFilter
import com.aa.swipe.v3.interstitial.domain.InterstitialShownStore
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialSelectionFlow(
    private val scope: DispatcherProvider,
    private val discoveryInterstitialsRepo: InterstitialRepository,
    private val rulesEngine: InterstitialFilter,
    private val saveCurrentlyShownInterstitialName: InterstitialShownStore,
    private val mappers: Set<@JvmSuppressWildcards InterstitialUseCase>,
) : InterstitialTrigger {

    override operator fun invoke(): Deferred<DiscoveryDeckInterstitial?> =
        scope.computeScope.async() {
            // If Ready is not reached within 1000 ms, the timeout yields null, which falls to the
            // else branch and completes with null.
            when (val state = withTimeoutOrNull(1000L) {
                discoveryInterstitialsRepo.state.first { it is InterstitialState.Ready }
            }) {
                is InterstitialState.Ready -> {
                    // Reset shown state when new interstitials are loaded
                    saveCurrentlyShownInterstitialName.markInterstitialShown("")

                    // The first config, in filter order, that any rule maps to a non-null item
                    // wins; the set's iteration order decides which rule is tried first.
                    rulesEngine.filterInterstitials(state.interstitials)
                        .firstNotNullOfOrNull { ui ->
                            mappers
                                .firstNotNullOfOrNull { rule -> rule.evaluate(ui) }
                        }
                }
                else -> null
            }
        }


}
