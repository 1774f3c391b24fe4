package di3;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import tracking.TrackingRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the TrackingRepository that DiModule builds from the EventTrackingManager, read on each
 * get().
 */
public final class EventTrackingFactory implements c_2<TrackingRepository> {
  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private EventTrackingFactory(g_2<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public TrackingRepository get() {
    return provideEventTracking(eventTrackingManagerProvider.get());
  }

  public static TrackingRepository provideEventTracking(
      EventTrackingManager eventTrackingManager) {
    return f_2.d(DiModule.INSTANCE.provideEventTracker(eventTrackingManager));
  }
}
