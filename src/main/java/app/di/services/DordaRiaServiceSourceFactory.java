/*
 * Builds the ServiceProvider<?> binding from ServiceModule.dordaRiaServiceSource. get() hands over
 * the Retrofit provider itself rather than a resolved instance, so Retrofit is never resolved in
 * this class.
 */
package app.di.services;

import service.ServiceProvider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DordaRiaServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private DordaRiaServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          javax.inject.Provider<Retrofit> retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.dordaRiaServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    // Each call goes back to the module. Any caching of the result has to happen outside this
    // factory.
    return create(retrofitProvider);
  }
}
