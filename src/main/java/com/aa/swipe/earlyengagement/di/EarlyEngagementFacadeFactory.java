package com.aa.swipe.earlyengagement.di;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;

import app.milestone.MilestoneClaimer;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Every get() resolves all seven providers and builds a new facade through EarlyEngagementModule.
 * Nothing is cached at this level.
 */
public final class EarlyEngagementFacadeFactory implements c_2<EarlyEngagementFacade> {
  private final g_2<MilestoneClaimer> earlyEngagementRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<SignUpDateUseCase> getUserSignUpDateUseCaseProvider;

  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityCountsProvider> countsProvider;

  private final g_2<RtnManager> rtnManagerProvider;

  private final g_2<CoroutineScopeProvider> scopeManagerProvider;

  private EarlyEngagementFacadeFactory(g_2<MilestoneClaimer> earlyEngagementRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<SignUpDateUseCase> getUserSignUpDateUseCaseProvider,
      g_2<SessionStore> userIdProvider, g_2<AffinityCountsProvider> countsProvider,
      g_2<RtnManager> rtnManagerProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider) {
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
    // Every parameter has a distinct type, so reordering these arguments fails to compile instead
    // of silently swapping dependencies.
    return newInstance(earlyEngagementRepoProvider.get(), eventTrackingManagerProvider.get(), getUserSignUpDateUseCaseProvider.get(), userIdProvider.get(), countsProvider.get(), rtnManagerProvider.get(), scopeManagerProvider.get());
  }

  /**
   * Builds the facade from dependencies that are already resolved, without going through
   * providers. Everything is forwarded unchanged to the module.
   */
  public static EarlyEngagementFacade newInstance(MilestoneClaimer earlyEngagementRepo,
      EventTrackingManager eventTrackingManager, SignUpDateUseCase getUserSignUpDateUseCase,
      SessionStore userId, AffinityCountsProvider counts, RtnManager rtnManager,
      CoroutineScopeProvider scopeManager) {
    return f_2.d(EarlyEngagementModule.Companion.provideEarlyEngagementFacade(earlyEngagementRepo, eventTrackingManager, getUserSignUpDateUseCase, userId, counts, rtnManager, scopeManager));
  }
}
