/*
 * Builds the AffinityProfileRepo binding from eight dependencies through
 * RepositoryModule.createProfileRepo. get() resolves seven of them from their providers when it is
 * called. It passes the MemberManager provider through unresolved, so any resolution of
 * MemberManager is left to the code behind createProfileRepo. create() wraps the module's result
 * in Dagger's null check, so a null surfaces as NullPointerException here rather than at a later
 * use.
 */
package app.di.repos;

import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberManager;
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource;
import com.aa.swipe.swipe.LiveStreamerRepo;

import app.coroutine.scope.CoroutineScopeProvider;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepoFactory implements Factory<AffinityProfileRepo> {
  /**
   * This provider is stored and forwarded but never called in this class; see get().
   */
  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<AffinityConfigRepository> configServiceProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AffinityProfileService> affinityProfileServiceProvider;

  private final Provider<ProfileRemoteDataSource> profileServiceProvider;

  private final Provider<LiveStreamerRepo> liveStreamerRepoProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs.
   */
  private ProfileRepoFactory(
          Provider<MemberManager> memberManagerProvider,
          Provider<CoroutineScopeProvider> scopeProvider,
          Provider<AffinityConfigRepository> configServiceProvider,
          Provider<AppConfiguration> appConfigurationProvider,
          Provider<AffinityProfileService> affinityProfileServiceProvider,
          Provider<ProfileRemoteDataSource> profileServiceProvider,
          Provider<LiveStreamerRepo> liveStreamerRepoProvider,
          Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.memberManagerProvider = memberManagerProvider;
    this.scopeProvider = scopeProvider;
    this.configServiceProvider = configServiceProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.liveStreamerRepoProvider = liveStreamerRepoProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  /**
   * All eight parameters have distinct types, so passing an argument in the wrong position from
   * get() fails to compile rather than wiring the wrong dependency.
   */
  public static AffinityProfileRepo create(
          javax.inject.Provider<MemberManager> memberManagerProvider,
      CoroutineScopeProvider coroutineScopeProvider,
          AffinityConfigRepository configRepository, AppConfiguration appConfiguration,
      AffinityProfileService affinityProfileService,
      ProfileRemoteDataSource profileRemoteDataSource, LiveStreamerRepo liveStreamerRepo,
      PhoenixFeatureProvider phoenixFeatureProvider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createProfileRepo(memberManagerProvider, coroutineScopeProvider, configRepository, appConfiguration, affinityProfileService, profileRemoteDataSource, liveStreamerRepo, phoenixFeatureProvider));
  }

  @Override
  public AffinityProfileRepo get() {
    // Java evaluates arguments left to right. The scope provider is resolved first and the feature
    // provider last, and an exception from one provider stops the later ones from being resolved.
    return create(this.memberManagerProvider, this.scopeProvider
        .get(), this.configServiceProvider
        .get(), this.appConfigurationProvider
        .get(), this.affinityProfileServiceProvider
        .get(), this.profileServiceProvider
        .get(), this.liveStreamerRepoProvider
        .get(), this.phoenixFeatureProvider
        .get());
  }
}
