/*
 * Builds a ProfileQualityFacade from a scope provider, Provider wrappers for the profile and
 * analytics services, and app preferences, passed in the same order.
 */
package profile.quality.di

import app.coroutine.scope.CoroutineScopeProvider
import javax.inject.Provider
import com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.app.swipe.main.AppPreferences

object ProfileQualityModule {
    fun createProfileQualityUseCase(
        scope: CoroutineScopeProvider,
        service: Provider<AffinityProfileService>,
        analytics: Provider<AnalyticsEventsService>,
        appConfiguration: AppPreferences,
    ): ProfileQualityFacade {
        // Each call makes a new facade, and nothing is cached here.
        return ProfileQualityFacade(scope, service, analytics, appConfiguration)
    }
}
