/*
 * Builds the ServiceProvider<?> binding from ServiceModule.matchesGroupBySectionServiceSource.
 * get() passes the Retrofit provider along unresolved, leaving resolution of Retrofit to the
 * module's code.
 */
package app.di.services;

import service.ServiceProvider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchesGroupBySectionServiceSourceFactory implements Factory<ServiceProvider<?>> {
  private final Provider<Retrofit> retrofitProvider;

  private MatchesGroupBySectionServiceSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> create(
          javax.inject.Provider<Retrofit> retrofitProvider) {
    // A null result from the module fails Dagger's precondition check with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.matchesGroupBySectionServiceSource(retrofitProvider));
  }

  @Override
  public ServiceProvider<?> get() {
    return create(retrofitProvider);
  }
}
