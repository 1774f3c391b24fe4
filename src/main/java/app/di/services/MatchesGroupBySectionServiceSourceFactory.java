package app.di.services;

import service.ServiceProvider;

import nv.Retrofit;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

public final class MatchesGroupBySectionServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private MatchesGroupBySectionServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Hands the Retrofit provider to matchesGroupBySectionServiceSource unresolved, so no Retrofit
   * is built when this source is created.
   */
  public static ServiceProvider<?> create(
          au.Provider<Retrofit> retrofitProvider) {
    return Preconditions.d(
        ServiceModule.INSTANCE.matchesGroupBySectionServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
