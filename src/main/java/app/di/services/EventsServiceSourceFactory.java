/*
 * Builds the ServiceProvider<?> binding from ServiceModule.eventsServiceSource. get() forwards the
 * Retrofit provider itself, so Retrofit is not resolved by this class.
 */
package app.di.services;

import service.ServiceProvider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private EventsServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          javax.inject.Provider<Retrofit> retrofitProvider) {
    // Dagger's null check turns a null from the module into NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.eventsServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
