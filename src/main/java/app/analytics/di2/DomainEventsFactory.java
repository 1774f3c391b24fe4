/*
 * Dagger factory that builds an AnalyticsEventTracker through
 * AnalyticsModule2.INSTANCE.providePmApiTracker. It needs six dependencies, two more than
 * DomainAnalyticsFactory: an EventRepo and a SessionProvider. get() reads every provider and hands
 * the values to the static create, which forwards them in the module's parameter order and rejects
 * a null result.
 */
package app.analytics.di2;

import com.aa.swipe.analytics.domain.AnalyticsEventTracker;
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo;
import com.aa.swipe.analytics.repo.EventDataRepo;
import com.aa.swipe.analytics.repo.EventRepo;
import com.elvodex.network.id.SessionProvider;

import app.analytics.worker.AnalyticWorkerScheduler;
import app.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainEventsFactory implements Factory<AnalyticsEventTracker> {
  private final Provider<AnalyticsConfigRepo> configRepoProvider;

  private final Provider<DispatcherProvider> scopeManagerProvider;

  private final Provider<EventDataRepo> eventDataRepoProvider;

  private final Provider<EventRepo> eventRepoProvider;

  /**
   * Supplies the SessionProvider passed as the fifth argument to providePmApiTracker.
   */
  private final Provider<SessionProvider> appProviderIdProvider;

  private final Provider<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider;

  private DomainEventsFactory(Provider<AnalyticsConfigRepo> configRepoProvider,
      Provider<DispatcherProvider> scopeManagerProvider,
      Provider<EventDataRepo> eventDataRepoProvider, Provider<EventRepo> eventRepoProvider,
      Provider<SessionProvider> appProviderIdProvider,
      Provider<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider) {
    this.configRepoProvider = configRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventDataRepoProvider = eventDataRepoProvider;
    this.eventRepoProvider = eventRepoProvider;
    this.appProviderIdProvider = appProviderIdProvider;
    this.analyticWorkerSchedulerProvider = analyticWorkerSchedulerProvider;
  }

  public static AnalyticsEventTracker create(AnalyticsConfigRepo configRepo,
      DispatcherProvider scopeManager, EventDataRepo eventDataRepo, EventRepo eventRepo,
      SessionProvider sessionProvider, AnalyticWorkerScheduler analyticWorkerScheduler) {
    // The values must line up with providePmApiTracker's parameter order; a null return throws
    // NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule2.INSTANCE.providePmApiTracker(configRepo, scopeManager, eventDataRepo, eventRepo,
            sessionProvider, analyticWorkerScheduler));
  }

  @Override
  public AnalyticsEventTracker get() {
    // Provider values are fetched fresh on each call, in the same order as create's parameters, so
    // scoping is decided by the providers themselves.
    return create(configRepoProvider.get(), scopeManagerProvider.get(), eventDataRepoProvider.get(), eventRepoProvider.get(), appProviderIdProvider.get(), analyticWorkerSchedulerProvider.get());
  }
}
