/*
 * Factory functions that build profile use cases, passing most collaborators as javax.inject
 * Providers so the use cases resolve them on demand rather than at construction.
 */
package app.di.repos

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences
import javax.inject.Provider

object UseCaseModule {
    /**
     * Builds a SignUpDateUseCase from a lazily resolved AffinityProfileRepo and the app
     * preferences.
     */
    fun createProfileUseCase(profileRepo: Provider<AffinityProfileRepo>,
                                      prefs: AppPreferences,) =
        SignUpDateUseCase(profileRepo, prefs)
    /**
     * Builds a LocationUpdateUseCase and forwards the arguments in the same order they arrive.
     * Only the coroutine scope provider is passed directly; location, profile repo, session and
     * user settings are each deferred behind a Provider.
     */
    fun createLocationProfileUseCase(locationClient: Provider<LocationClient>,
                                              scopeManager: CoroutineScopeProvider,
                                              profileRepo: Provider<ProfileRepo>,
                                              sessionManager: Provider<SessionManager>,
                                              userSettingsManager: Provider<UserSettingsManager>,
    ) =
        LocationUpdateUseCase(
            locationClient,
            scopeManager,
            profileRepo,
            sessionManager,
            userSettingsManager
        )

}
