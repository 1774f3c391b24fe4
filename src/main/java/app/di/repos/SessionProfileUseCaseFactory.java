/*
 * Builds the LocationUpdateUseCase binding through UseCaseModule.createLocationProfileUseCase. Of
 * its five dependencies, only the CoroutineScopeProvider is resolved in get(). The location
 * client, profile repo, session manager and user settings manager are passed on as providers, so
 * this factory constructs none of them. The module's result passes Dagger's null check before it
 * is returned.
 */
package app.di.repos;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase;
import com.aa.swipe.session.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionProfileUseCaseFactory implements Factory<LocationUpdateUseCase> {
  private final Provider<LocationClient> locationClientProvider;

  /**
   * The one dependency resolved in get(). create() calls its resolved value scopeManager.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private SessionProfileUseCaseFactory(
          Provider<LocationClient> locationClientProvider,
          Provider<CoroutineScopeProvider> scopeManagerProvider,
          Provider<AffinityProfileRepo> profileRepoProvider,
          Provider<SessionManager> sessionManagerProvider,
          Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.locationClientProvider = locationClientProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Four of the five parameters are javax.inject providers. The dagger.internal providers held in
   * the fields can be passed straight in because dagger.internal.Provider extends
   * javax.inject.Provider.
   */
  public static LocationUpdateUseCase create(
          javax.inject.Provider<LocationClient> locationClientProvider, CoroutineScopeProvider scopeManager,
          javax.inject.Provider<AffinityProfileRepo> profileRepoProvider,
          javax.inject.Provider<SessionManager> sessionManagerProvider,
          javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider) {
    return Preconditions.checkNotNullFromProvides(
        UseCaseModule.INSTANCE.createLocationProfileUseCase(locationClientProvider, scopeManager, profileRepoProvider, sessionManagerProvider, userSettingsManagerProvider));
  }

  @Override
  public LocationUpdateUseCase get() {
    // Only the second argument is resolved. Passing the scope provider unresolved, or resolving
    // any of the others, would not match create()'s parameter types.
    return create(locationClientProvider, scopeManagerProvider
            .get(), profileRepoProvider, sessionManagerProvider, userSettingsManagerProvider);
  }
}
