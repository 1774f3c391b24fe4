package com.aa.swipe.earlyengagement.di;

import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the repository through EarlyEngagementModule from the default implementation and the
 * facade. Each get() resolves both providers again.
 */
public final class InteractionsRepoFactory implements c_2<InteractionsRepository> {
  private final g_2<InteractionsRepositoryImpl> defaultProvider;

  private final g_2<EarlyEngagementFacade> earlyEngagementFacadeProvider;

  private InteractionsRepoFactory(g_2<InteractionsRepositoryImpl> defaultProvider,
      g_2<EarlyEngagementFacade> earlyEngagementFacadeProvider) {
    this.defaultProvider = defaultProvider;
    this.earlyEngagementFacadeProvider = earlyEngagementFacadeProvider;
  }

  @Override
  public InteractionsRepository get() {
    // Both dependencies are resolved on every call, so any scoping comes from the providers
    // themselves.
    return newInstance(defaultProvider.get(), earlyEngagementFacadeProvider.get());
  }

  public static InteractionsRepository newInstance(InteractionsRepositoryImpl defaultRepo,
      EarlyEngagementFacade earlyEngagementFacade) {
    return f_2.d(EarlyEngagementModule.Companion.provideInteractionsRepository(defaultRepo, earlyEngagementFacade));
  }
}
