/*
 * Supplies EventsApiService. get() resolves an ApiRegistry from its provider and create() obtains
 * the service from ServiceModule.getEventsService, throwing NullPointerException when the module
 * returns null.
 */
package app.di.services;

import app.network.ApiRegistry;

import com.app.swipe.network.domains.events.service.EventsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsApiServiceFactory implements Factory<EventsApiService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private EventsApiServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  public static EventsApiService create(ApiRegistry networkClient) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.getEventsService(networkClient));
  }

  @Override
  public EventsApiService get() {
    // The registry is requested from the provider on every call; sharing depends on that
    // provider's scoping.
    return create(networkClientProvider.get());
  }
}
