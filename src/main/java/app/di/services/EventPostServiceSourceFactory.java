package app.di.services;

import service.ServiceProvider;

import nv.Retrofit;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

public final class EventPostServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private EventPostServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit provider goes to eventPostServiceSource unresolved. Nothing here calls get() on
   * it.
   */
  public static ServiceProvider<?> create(
          au.Provider<Retrofit> retrofitProvider) {
    return Preconditions.d(
        ServiceModule.INSTANCE.eventPostServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
