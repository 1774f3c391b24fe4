/*
 * Dagger factory that turns an EventTrackingManager into the TrackingRepository made by
 * DiModule.provideEventTracker.
 */
package di3;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import tracking.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventTrackingFactory implements Factory<TrackingRepository> {
  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private EventTrackingFactory(Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public TrackingRepository get() {
    // The manager is fetched again on each get(); nothing is cached here.
    return provideEventTracking(eventTrackingManagerProvider.get());
  }

  public static TrackingRepository provideEventTracking(
      EventTrackingManager eventTrackingManager) {
    // A null from the module throws instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideEventTracker(eventTrackingManager));
  }
}
