/*
 * Supplies EventService. get() resolves an ApiRegistry, and create() takes the service from
 * ServiceModule.getEventPostService, failing with NullPointerException if the module returns null.
 */
package app.di.services;

import app.network.ApiRegistry;

import com.app.swipe.network.domains.events.service.EventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsServiceFactory implements Factory<EventService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private EventsServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Static, so code holding an ApiRegistry can obtain the service directly, without a factory
   * instance.
   */
  public static EventService create(ApiRegistry networkClient) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.getEventPostService(networkClient));
  }

  @Override
  public EventService get() {
    return create(networkClientProvider.get());
  }
}
