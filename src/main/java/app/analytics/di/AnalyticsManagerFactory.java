/*
 * Builds the EventTracker by resolving the EventTrackingManager and the set of EventAdapter
 * instances from their providers and handing both to EventTrackerFactory.Companion.create. get()
 * is the path the injection graph uses, while newInstance accepts ready objects directly.
 */
package app.analytics.di;

import app.analytics.EventTracker;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsManagerFactory implements Factory<EventTracker> {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<Set<EventAdapter>> adaptersProvider;

  private AnalyticsManagerFactory(Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<Set<EventAdapter>> adaptersProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public EventTracker get() {
    return newInstance(eventTrackingManagerProvider.get(), adaptersProvider.get());
  }

  public static EventTracker newInstance(EventTrackingManager eventTrackingManager,
      Set<EventAdapter> adapters) {
    // checkNotNullFromProvides throws a NullPointerException if create returns null, so a null
    // tracker never reaches the graph.
    return Preconditions.checkNotNullFromProvides(EventTrackerFactory.Companion.create(eventTrackingManager, adapters));
  }
}
