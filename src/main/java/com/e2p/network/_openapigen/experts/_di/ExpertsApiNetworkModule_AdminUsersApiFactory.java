/*
 * Delivers AdminUsersApi to dependents. get() obtains Retrofit from the stored provider and calls
 * the static helper, which asks the module for the API and throws if the module returns null.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminUsersApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * Implements Factory without memoizing, so scoping, if any, has to come from whoever wraps it.
 */
public final class ExpertsApiNetworkModule_AdminUsersApiFactory implements Factory<AdminUsersApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminUsersApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminUsersApi get() {
    return adminUsersApi(module, retrofitProvider.get());
  }

  public static AdminUsersApi adminUsersApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adminUsersApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminUsersApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminUsersApiFactory(module, retrofitProvider);
  }
}
