package app.analytics.di2;

import com.aa.swipe.analytics.domain.AnalyticsEventTracker;
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo;
import com.aa.swipe.analytics.repo.EventDataRepo;
import com.aa.swipe.analytics.repo.EventRepo;
import com.elvodex.network.id.SessionProvider;

import app.analytics.worker.AnalyticWorkerScheduler;
import app.dispatchers.DispatcherProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies the tracker built by providePmApiTracker. Unlike the Firebase factory, it also needs an
 * EventRepo and a SessionProvider.
 */
public final class DomainEventsFactory implements c_2<AnalyticsEventTracker> {
  private final g_2<AnalyticsConfigRepo> configRepoProvider;

  private final g_2<DispatcherProvider> scopeManagerProvider;

  private final g_2<EventDataRepo> eventDataRepoProvider;

  private final g_2<EventRepo> eventRepoProvider;

  /**
   * Despite its name, this provider yields the SessionProvider that is passed to create as
   * sessionProvider.
   */
  private final g_2<SessionProvider> appProviderIdProvider;

  private final g_2<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider;

  private DomainEventsFactory(g_2<AnalyticsConfigRepo> configRepoProvider,
      g_2<DispatcherProvider> scopeManagerProvider,
      g_2<EventDataRepo> eventDataRepoProvider, g_2<EventRepo> eventRepoProvider,
      g_2<SessionProvider> appProviderIdProvider,
      g_2<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider) {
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
    return f_2.d(AnalyticsModule2.INSTANCE.providePmApiTracker(configRepo, scopeManager, eventDataRepo, eventRepo,
            sessionProvider, analyticWorkerScheduler));
  }

  @Override
  public AnalyticsEventTracker get() {
    // Resolves all six providers on every call and passes them in create's parameter order. No
    // instance is kept between calls.
    return create(configRepoProvider.get(), scopeManagerProvider.get(), eventDataRepoProvider.get(), eventRepoProvider.get(), appProviderIdProvider.get(), analyticWorkerSchedulerProvider.get());
  }
}
