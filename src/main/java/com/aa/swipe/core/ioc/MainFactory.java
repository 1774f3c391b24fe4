package com.aa.swipe.core.ioc;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.util.AppPreferences;
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase;
import phoenix.PhoenixFeatureProvider;
import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Produces a MemberBalanceManager through provideMainViewModel. The return type, not the method
 * name, is what this factory supplies.
 */
public final class MainFactory implements vt.c_2<MemberBalanceManager> {
  private final vt.g_2<AppConfiguration> appConfigurationProvider;

  private final vt.g_2<AffinityProfileRepo> profileRepoProvider;

  private final vt.g_2<CoroutineScopeProvider> scopeManagerProvider;

  private final vt.g_2<UserSettingsManager> userSettingsManagerProvider;

  private final vt.g_2<AppPreferences> prefsProvider;

  private final vt.g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final vt.g_2<FeatureStatusUseCase> refreshFeaturesStatusProvider;

  private final vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private MainFactory(vt.g_2<AppConfiguration> appConfigurationProvider,
      vt.g_2<AffinityProfileRepo> profileRepoProvider,
      vt.g_2<CoroutineScopeProvider> scopeManagerProvider,
      vt.g_2<UserSettingsManager> userSettingsManagerProvider,
      vt.g_2<AppPreferences> prefsProvider,
      vt.g_2<EventTrackingManager> eventTrackingManagerProvider,
      vt.g_2<FeatureStatusUseCase> refreshFeaturesStatusProvider,
      vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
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
    // profileRepoProvider is passed as is, because newInstance takes an au.a_2 in that slot, so
    // this method never obtains the repository itself.
    return newInstance(appConfigurationProvider.get(), profileRepoProvider, scopeManagerProvider.get(), userSettingsManagerProvider.get(), prefsProvider.get(), eventTrackingManagerProvider.get(), refreshFeaturesStatusProvider.get(), phoenixFeatureProvider.get());
  }

  /**
   * Callers may supply their own values here, but profileRepo must still be an au.a_2 holder, not
   * an AffinityProfileRepo.
   */
  public static MemberBalanceManager newInstance(AppConfiguration appConfiguration,
      au.a_2<AffinityProfileRepo> profileRepo, CoroutineScopeProvider scopeManager,
      UserSettingsManager userSettingsManager, AppPreferences prefs,
      EventTrackingManager eventTrackingManager, FeatureStatusUseCase refreshFeaturesStatus,
      PhoenixFeatureProvider phoenixFeature) {
    return vt.f_2.d(AppModule.INSTANCE.provideMainViewModel(appConfiguration, profileRepo, scopeManager, userSettingsManager, prefs, eventTrackingManager, refreshFeaturesStatus, phoenixFeature));
  }
}
