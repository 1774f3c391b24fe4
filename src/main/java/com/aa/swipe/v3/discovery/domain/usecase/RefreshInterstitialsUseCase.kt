/*
 * Refreshes the discovery repository's interstitials from the interstitial data source. Without
 * forcing, it continues only while the repository state is Loading and an interstitial is ready.
 * The fetch runs in a job launched on the compute scope, so update returns before the fetch ends,
 * and onUpdated runs only after a successful store.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.interstitial.data.InterstitialDataSource
import app.interstitial.model.InterstitialList
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import coroutine.dispatch.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.Logger

class RefreshInterstitialsUseCase(
	private val scope: DispatcherProvider,
	private val interstitialsRepo: InterstitialDataSource,
	private val discoveryInterstitialsRepo: InterstitialRepository,
) : UpdateInterstitials {

	override suspend fun update(forceRefresh: Boolean, onUpdated: () -> Unit) {
		if (!forceRefresh && discoveryInterstitialsRepo.state.value !is InterstitialRepository.InterstitialState.Loading) {
			return
		}

		if (forceRefresh) {
			discoveryInterstitialsRepo.loadInterstitial()
			// The readiness result is ignored here, so a forced refresh always fetches.
			discoveryInterstitialsRepo.isInterstitialReady()
		} else {
			if (discoveryInterstitialsRepo.isInterstitialReady().not()) return
		}

		scope.computeScope.launch {
			try {
				// A null result is stored as an empty list.
				val interstitials = interstitialsRepo.getInterstitials() ?: InterstitialList(emptyList())
				storeInterstitials(interstitials)
				onUpdated()
			} catch (e: CancellationException) {
				// Rethrown after loadInterstitial so that cancellation still propagates.
				discoveryInterstitialsRepo.loadInterstitial()
				throw e
			} catch (e: Exception) {
				discoveryInterstitialsRepo.loadInterstitial()
				Logger.error(TAG, e, "Interstitials fetch failed")
			}
		}
	}

	private fun storeInterstitials(interstitials: InterstitialList) {
		val filteredInterstitials = interstitials.getFilteredInterstitials()
		discoveryInterstitialsRepo.updateInterstitials(filteredInterstitials)
	}

	private companion object {
		const val TAG = "UpdateInterstitialsUseCase"
	}
}
