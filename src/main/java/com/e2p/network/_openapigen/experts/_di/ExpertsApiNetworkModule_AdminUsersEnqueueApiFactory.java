/*
 * Yields AdminUsersEnqueueApi through a two-step path. get() fetches a Retrofit from the stored
 * provider, and the static adminUsersEnqueueApi helper passes it to the module and checks the
 * result for null.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminUsersEnqueueApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_AdminUsersEnqueueApiFactory implements Factory<AdminUsersEnqueueApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminUsersEnqueueApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminUsersEnqueueApi get() {
    // Arguments are evaluated left to right, so the module reference is read first, then Retrofit
    // is fetched, and only then does the helper run.
    return adminUsersEnqueueApi(module, retrofitProvider.get());
  }

  public static AdminUsersEnqueueApi adminUsersEnqueueApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // The module's result is returned only after it passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.adminUsersEnqueueApi(retrofit));
  }

  /**
   * create is the public entry point because the constructor is private, and both arguments are
   * kept as given for later get() calls.
   */
  public static ExpertsApiNetworkModule_AdminUsersEnqueueApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminUsersEnqueueApiFactory(module, retrofitProvider);
  }
}
