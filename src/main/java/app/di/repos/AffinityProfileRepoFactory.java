/*
 * Provides a StickerRepo to Dagger. get() resolves an AffinityProfileService from its provider,
 * and create() passes it to RepositoryModule.createAffinityProfileRepo, which builds the
 * StickerRepo from that service.
 */
package app.di.repos;

import com.aa.swipe.network.domains.profile.repo.StickerRepo;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffinityProfileRepoFactory implements Factory<StickerRepo> {
  private final Provider<AffinityProfileService> affinityProfileServiceProvider;

  private AffinityProfileRepoFactory(
          Provider<AffinityProfileService> affinityProfileServiceProvider) {
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
  }

  /**
   * Static, so code that already holds the service can build the repo without a factory instance.
   * A null from the module fails here with NullPointerException.
   */
  public static StickerRepo create(
      AffinityProfileService affinityProfileService) {
    return Preconditions.checkNotNullFromProvides(
        RepositoryModule.INSTANCE.createAffinityProfileRepo(affinityProfileService));
  }

  @Override
  public StickerRepo get() {
    return create(affinityProfileServiceProvider.get());
  }
}
