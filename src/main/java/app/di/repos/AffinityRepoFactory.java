/*
 * Provides an AccountDeletionSurveyRepository. get() resolves an AffinityProfileService and
 * create() hands it to RepositoryModule.createAffinityRepo, then rejects a null result with
 * Dagger's NullPointerException check.
 */
package app.di.repos;

import com.aa.swipe.network.domains.profile.repo.AccountDeletionSurveyRepository;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffinityRepoFactory implements Factory<AccountDeletionSurveyRepository> {
  private final Provider<AffinityProfileService> affinityServiceProvider;

  private AffinityRepoFactory(
          Provider<AffinityProfileService> affinityServiceProvider) {
    this.affinityServiceProvider = affinityServiceProvider;
  }

  public static AccountDeletionSurveyRepository create(
      AffinityProfileService affinityService) {
    return Preconditions.checkNotNullFromProvides(
        RepositoryModule.INSTANCE.createAffinityRepo(affinityService));
  }

  @Override
  public AccountDeletionSurveyRepository get() {
    // The service provider is queried on every call, so whether repeated calls share one service
    // depends on how that provider is scoped.
    return create(affinityServiceProvider.get());
  }
}
