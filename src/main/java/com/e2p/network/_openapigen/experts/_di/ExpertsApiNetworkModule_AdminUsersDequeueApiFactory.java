/*
 * Creates AdminUsersDequeueApi objects for injection. The factory pairs the module from create
 * with a Retrofit drawn from its provider at each get(), and it funnels both through the static
 * adminUsersDequeueApi helper, where the module builds the API and a null result is rejected.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminUsersDequeueApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_AdminUsersDequeueApiFactory implements Factory<AdminUsersDequeueApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminUsersDequeueApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminUsersDequeueApi get() {
    // The provider is consulted on every call, so whatever Retrofit it hands out at that moment is
    // the one used.
    return adminUsersDequeueApi(module, retrofitProvider.get());
  }

  public static AdminUsersDequeueApi adminUsersDequeueApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // get() and direct static callers share this path, so both get the result of Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.adminUsersDequeueApi(retrofit));
  }

  /**
   * The inputs are stored unchecked. A null module triggers a NullPointerException in get() only
   * after the provider has already been called.
   */
  public static ExpertsApiNetworkModule_AdminUsersDequeueApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminUsersDequeueApiFactory(module, retrofitProvider);
  }
}
