package app.analytics.di;

import app.analytics.EventTracker;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import java.util.Set;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class AnalyticsManagerFactory implements c_2<EventTracker> {
  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<Set<EventAdapter>> adaptersProvider;

  private AnalyticsManagerFactory(g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<Set<EventAdapter>> adaptersProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public EventTracker get() {
    // Both dependencies are fetched on every call, and no built tracker is kept between calls.
    return newInstance(eventTrackingManagerProvider.get(), adaptersProvider.get());
  }

  /**
   * Static so a caller that already holds both dependencies can build the tracker without an
   * instance of this factory.
   */
  public static EventTracker newInstance(EventTrackingManager eventTrackingManager,
      Set<EventAdapter> adapters) {
    return f_2.d(EventTrackerFactory.Companion.createEventTracker(eventTrackingManager, adapters));
  }
}
