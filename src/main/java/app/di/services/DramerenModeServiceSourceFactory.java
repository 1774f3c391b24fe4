package app.di.services;

import service.ServiceProvider;

import nv.Retrofit;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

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
          au.Provider<Retrofit> retrofitProvider) {
    return Preconditions.d(
        ServiceModule.INSTANCE.dramerenModeServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
