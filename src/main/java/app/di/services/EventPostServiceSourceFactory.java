/*
 * Builds the ServiceProvider<?> binding returned by ServiceModule.eventPostServiceSource. get()
 * passes the Retrofit provider along unresolved, so this class never resolves Retrofit.
 */
package app.di.services;

import service.ServiceProvider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventPostServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private EventPostServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          javax.inject.Provider<Retrofit> retrofitProvider) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.eventPostServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
