package app.di.services;

import service.ServiceProvider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds the ServiceProvider built by dramerenModeServiceSource. get() hands over the Retrofit
 * provider itself, so Retrofit is never resolved here.
 */
public final class DramerenModeServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private DramerenModeServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          javax.inject.Provider<Retrofit> retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.dramerenModeServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
