package app.analytics.di2;

import com.aa.swipe.analytics.domain.AnalyticsEventTracker;
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo;
import com.aa.swipe.analytics.repo.EventDataRepo;

import app.analytics.worker.AnalyticWorkerScheduler;
import app.dispatchers.DispatcherProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies the tracker built by provideFirebaseTracker. Each get call resolves every provider
 * again and goes through create; nothing is cached here.
 */
public final class DomainAnalyticsFactory implements c_2<AnalyticsEventTracker> {
  private final g_2<AnalyticsConfigRepo> configRepoProvider;

  private final g_2<DispatcherProvider> scopeManagerProvider;

  private final g_2<EventDataRepo> eventDataRepoProvider;

  private final g_2<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider;

  private DomainAnalyticsFactory(g_2<AnalyticsConfigRepo> configRepoProvider,
      g_2<DispatcherProvider> scopeManagerProvider,
      g_2<EventDataRepo> eventDataRepoProvider,
      g_2<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider) {
    this.configRepoProvider = configRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventDataRepoProvider = eventDataRepoProvider;
    this.analyticWorkerSchedulerProvider = analyticWorkerSchedulerProvider;
  }

  /**
   * Static entry point for callers that already hold the four dependencies and do not need the
   * providers.
   */
  public static AnalyticsEventTracker create(AnalyticsConfigRepo configRepo,
      DispatcherProvider scopeManager, EventDataRepo eventDataRepo,
      AnalyticWorkerScheduler analyticWorkerScheduler) {
    return f_2.d(AnalyticsModule2.INSTANCE.provideFirebaseTracker(configRepo, scopeManager, eventDataRepo, analyticWorkerScheduler));
  }

  @Override
  public AnalyticsEventTracker get() {
    // Arguments follow create's parameter order.
    return create(configRepoProvider.get(), scopeManagerProvider.get(), eventDataRepoProvider.get(), analyticWorkerSchedulerProvider.get());
  }
}
