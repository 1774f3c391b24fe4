/*
 * Dagger factory for AffinityBoostRepository: get() resolves an AffinityProfileRepository and
 * passes it to the static BoostDomainModule.INSTANCE, so the factory stores no module object.
 */
package app.di4;

import com.app.swipe.boost.repo.AffinityBoostRepository;
import com.aa.swipe.network.domains.profile.service.AffinityProfileRepository;

public final class AffinityBoostRepositoryFactory implements dagger.internal.Factory<AffinityBoostRepository> {
  private final dagger.internal.Provider<AffinityProfileRepository> affinityProfileServiceProvider;

  private AffinityBoostRepositoryFactory(
      dagger.internal.Provider<AffinityProfileRepository> affinityProfileServiceProvider) {
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
  }

  @Override
  public AffinityBoostRepository get() {
    return newInstance(affinityProfileServiceProvider.get());
  }

  public static AffinityBoostRepository newInstance(
      AffinityProfileRepository affinityProfileService) {
    // checkNotNullFromProvides turns a null result from provideAffinityBoostRepository into a
    // NullPointerException instead of injecting null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideAffinityBoostRepository(affinityProfileService));
  }
}
