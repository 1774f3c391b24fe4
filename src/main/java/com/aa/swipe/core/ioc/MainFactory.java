/*
 * Builds a MemberBalanceManager by passing eight dependencies to
 * AppModule.INSTANCE.provideMainViewModel. The constructor stores one provider per dependency.
 * get() resolves seven of them and forwards profileRepoProvider unresolved. newInstance is the
 * shared route to provideMainViewModel for both get() and direct callers.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.util.AppPreferences;
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase;
import app.featureflags.PhoenixFeatureProvider;
import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Nothing is cached: every get() calls the seven providers again and returns whatever
 * provideMainViewModel yields for that call.
 */
public final class MainFactory implements dagger.internal.Factory<MemberBalanceManager> {
  private final dagger.internal.Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Passing this dagger.internal.Provider where newInstance expects a javax.inject.Provider
   * compiles only because the former can be used as the latter.
   */
  private final dagger.internal.Provider<AffinityProfileRepo> profileRepoProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider;

  private final dagger.internal.Provider<AppPreferences> prefsProvider;

  private final dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final dagger.internal.Provider<FeatureStatusUseCase> refreshFeaturesStatusProvider;

  /**
   * Last in the constructor, get() and newInstance; a new dependency has to be added at the same
   * position in all three.
   */
  private final dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Stores the providers without calling them, so constructing the factory fetches no dependency.
   */
  private MainFactory(dagger.internal.Provider<AppConfiguration> appConfigurationProvider,
      dagger.internal.Provider<AffinityProfileRepo> profileRepoProvider,
      dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<UserSettingsManager> userSettingsManagerProvider,
      dagger.internal.Provider<AppPreferences> prefsProvider,
      dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider,
      dagger.internal.Provider<FeatureStatusUseCase> refreshFeaturesStatusProvider,
      dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    // No null checks: a null provider surfaces when get() calls it, or, for profileRepoProvider,
    // is forwarded as null.
    this.appConfigurationProvider = appConfigurationProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.refreshFeaturesStatusProvider = refreshFeaturesStatusProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public MemberBalanceManager get() {
    // Every field except profileRepoProvider has get() called here, in argument order.
    // profileRepoProvider is passed as is, because newInstance takes an javax.inject.Provider in that slot, so
    // this method never obtains the repository itself.
    return newInstance(appConfigurationProvider.get(), profileRepoProvider, scopeManagerProvider.get(), userSettingsManagerProvider.get(), prefsProvider.get(), eventTrackingManagerProvider.get(), refreshFeaturesStatusProvider.get(), phoenixFeatureProvider.get());
  }

  /**
   * Callers may supply their own values here, but profileRepo must still be an javax.inject.Provider holder, not
   * an AffinityProfileRepo.
   */
  public static MemberBalanceManager newInstance(AppConfiguration appConfiguration,
      javax.inject.Provider<AffinityProfileRepo> profileRepo, CoroutineScopeProvider scopeManager,
      UserSettingsManager userSettingsManager, AppPreferences prefs,
      EventTrackingManager eventTrackingManager, FeatureStatusUseCase refreshFeaturesStatus,
      PhoenixFeatureProvider phoenixFeature) {
    // checkNotNullFromProvides throws NullPointerException when provideMainViewModel returns null,
    // so only a non-null result is ever returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainViewModel(appConfiguration, profileRepo, scopeManager, userSettingsManager, prefs, eventTrackingManager, refreshFeaturesStatus, phoenixFeature));
  }
}
