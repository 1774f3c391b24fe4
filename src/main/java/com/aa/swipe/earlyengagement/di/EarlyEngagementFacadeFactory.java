/*
 * Builds an EarlyEngagementFacade by passing seven dependencies to
 * EarlyEngagementModule.Companion.createEarlyEngagementFacade. The get method pulls one value from
 * every provider and delegates to newInstance, which callers can also use directly with values
 * they already hold. The result is checked for null before it is returned.
 */
package com.aa.swipe.earlyengagement.di;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;

import app.milestone.MilestoneClaimer;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EarlyEngagementFacadeFactory implements Factory<EarlyEngagementFacade> {
  /**
   * Supplies the MilestoneClaimer that newInstance passes on as earlyEngagementRepo.
   */
  private final Provider<MilestoneClaimer> earlyEngagementRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<SignUpDateUseCase> getUserSignUpDateUseCaseProvider;

  /**
   * Supplies the SessionStore passed on as the userId argument.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityCountsProvider> countsProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  /**
   * Supplies the CoroutineScopeProvider passed on as scopeManager.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private EarlyEngagementFacadeFactory(Provider<MilestoneClaimer> earlyEngagementRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<SignUpDateUseCase> getUserSignUpDateUseCaseProvider,
      Provider<SessionStore> userIdProvider, Provider<AffinityCountsProvider> countsProvider,
      Provider<RtnManager> rtnManagerProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider) {
    this.earlyEngagementRepoProvider = earlyEngagementRepoProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.getUserSignUpDateUseCaseProvider = getUserSignUpDateUseCaseProvider;
    this.userIdProvider = userIdProvider;
    this.countsProvider = countsProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public EarlyEngagementFacade get() {
    // Each call asks every provider for a value in parameter order, so whether the facade is
    // shared or built anew depends on those providers and on the module method.
    return newInstance(earlyEngagementRepoProvider.get(), eventTrackingManagerProvider.get(), getUserSignUpDateUseCaseProvider.get(), userIdProvider.get(), countsProvider.get(), rtnManagerProvider.get(), scopeManagerProvider.get());
  }

  public static EarlyEngagementFacade newInstance(MilestoneClaimer earlyEngagementRepo,
      EventTrackingManager eventTrackingManager, SignUpDateUseCase getUserSignUpDateUseCase,
      SessionStore userId, AffinityCountsProvider counts, RtnManager rtnManager,
      CoroutineScopeProvider scopeManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(EarlyEngagementModule.Companion.createEarlyEngagementFacade(earlyEngagementRepo, eventTrackingManager, getUserSignUpDateUseCase, userId, counts, rtnManager, scopeManager));
  }
}
