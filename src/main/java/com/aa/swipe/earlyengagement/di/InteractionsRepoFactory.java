/*
 * Supplies an InteractionsRepository by handing the default InteractionsRepositoryImpl and the
 * EarlyEngagementFacade to EarlyEngagementModule.Companion.createEarlyEngagementRepo.
 */
package com.aa.swipe.earlyengagement.di;

import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InteractionsRepoFactory implements Factory<InteractionsRepository> {
  /**
   * Supplies the concrete repository passed to the module as defaultRepo.
   */
  private final Provider<InteractionsRepositoryImpl> defaultProvider;

  private final Provider<EarlyEngagementFacade> earlyEngagementFacadeProvider;

  private InteractionsRepoFactory(Provider<InteractionsRepositoryImpl> defaultProvider,
      Provider<EarlyEngagementFacade> earlyEngagementFacadeProvider) {
    this.defaultProvider = defaultProvider;
    this.earlyEngagementFacadeProvider = earlyEngagementFacadeProvider;
  }

  @Override
  public InteractionsRepository get() {
    // Reads both providers on every call and passes their values, in that order, to newInstance.
    return newInstance(defaultProvider.get(), earlyEngagementFacadeProvider.get());
  }

  public static InteractionsRepository newInstance(InteractionsRepositoryImpl defaultRepo,
      EarlyEngagementFacade earlyEngagementFacade) {
    // Fails with a NullPointerException if the module method returns null, rather than passing
    // null on to callers.
    return Preconditions.checkNotNullFromProvides(EarlyEngagementModule.Companion.createEarlyEngagementRepo(defaultRepo, earlyEngagementFacade));
  }
}
