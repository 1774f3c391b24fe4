package app.di4;

import com.app.swipe.boost.repo.AffinityBoostRepository;
import com.aa.swipe.network.domains.profile.service.AffinityProfileRepository;

/**
 * Relies on BoostDomainModule.INSTANCE, so only the profile service provider is held.
 */
public final class AffinityBoostRepositoryFactory implements vt.c_2<AffinityBoostRepository> {
  private final vt.g_2<AffinityProfileRepository> affinityProfileServiceProvider;

  private AffinityBoostRepositoryFactory(
      vt.g_2<AffinityProfileRepository> affinityProfileServiceProvider) {
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
  }

  @Override
  public AffinityBoostRepository get() {
    // Resolved on every call.
    return newInstance(affinityProfileServiceProvider.get());
  }

  public static AffinityBoostRepository newInstance(
      AffinityProfileRepository affinityProfileService) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideAffinityBoostRepository(affinityProfileService));
  }
}
