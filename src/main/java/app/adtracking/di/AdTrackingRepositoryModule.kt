/*
 * Builds an AdTrackingRepository from the given coroutine scope provider and ad tracking service,
 * passing both through by name. Nothing is cached here, so each call creates a new repository.
 */
package app.adtracking.di

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService

object AdTrackingRepositoryModule {
    fun createAdTrackingRepository(
        coroutineScopeManager: CoroutineScopeProvider,
        adTrackingService: AdTrackingService,
    ): AdTrackingRepository =
        AdTrackingRepository(
            adTrackingService = adTrackingService,
            coroutineScopeManager = coroutineScopeManager,
        )
}
