/*
 * Dagger factory that builds an AnalyticsEventTracker through
 * AnalyticsModule2.INSTANCE.provideFirebaseTracker. get() reads four providers and forwards their
 * values to the static create, which rejects a null result. DomainEventsFactory produces the same
 * tracker type through a different module method, so the two factories yield separate trackers.
 */
package app.analytics.di2;

import com.aa.swipe.analytics.domain.AnalyticsEventTracker;
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo;
import com.aa.swipe.analytics.repo.EventDataRepo;

import app.analytics.worker.AnalyticWorkerScheduler;
import app.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainAnalyticsFactory implements Factory<AnalyticsEventTracker> {
  private final Provider<AnalyticsConfigRepo> configRepoProvider;

  /**
   * Supplies the DispatcherProvider that create passes as the module method's second argument.
   */
  private final Provider<DispatcherProvider> scopeManagerProvider;

  private final Provider<EventDataRepo> eventDataRepoProvider;

  private final Provider<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider;

  private DomainAnalyticsFactory(Provider<AnalyticsConfigRepo> configRepoProvider,
      Provider<DispatcherProvider> scopeManagerProvider,
      Provider<EventDataRepo> eventDataRepoProvider,
      Provider<AnalyticWorkerScheduler> analyticWorkerSchedulerProvider) {
    this.configRepoProvider = configRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventDataRepoProvider = eventDataRepoProvider;
    this.analyticWorkerSchedulerProvider = analyticWorkerSchedulerProvider;
  }

  public static AnalyticsEventTracker create(AnalyticsConfigRepo configRepo,
      DispatcherProvider scopeManager, EventDataRepo eventDataRepo,
      AnalyticWorkerScheduler analyticWorkerScheduler) {
    // Argument order here must match provideFirebaseTracker's parameters; a null return throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule2.INSTANCE.provideFirebaseTracker(configRepo, scopeManager, eventDataRepo, analyticWorkerScheduler));
  }

  @Override
  public AnalyticsEventTracker get() {
    // Each provider is queried on every get(), in the same order as create's parameters.
    return create(configRepoProvider.get(), scopeManagerProvider.get(), eventDataRepoProvider.get(), analyticWorkerSchedulerProvider.get());
  }
}
