package app.di.services;

import service.ServiceProvider;

import nv.Retrofit;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

public final class EventsServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private EventsServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          au.Provider<Retrofit> retrofitProvider) {
    return Preconditions.d(
        ServiceModule.INSTANCE.eventsServiceSource(retrofitProvider));
  }

  /**
   * Forwards the provider field as is, so every get() builds the source again from the same
   * unresolved provider.
   */
  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
