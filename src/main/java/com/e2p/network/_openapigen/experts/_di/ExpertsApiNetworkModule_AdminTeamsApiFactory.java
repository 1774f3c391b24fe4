/*
 * Provides AdminTeamsApi by pairing the module stored at create with a Retrofit fetched fresh from
 * the provider on every get(). The two are routed through the static adminTeamsApi helper, which
 * performs the module call and the null check.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminTeamsApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_AdminTeamsApiFactory implements Factory<AdminTeamsApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminTeamsApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminTeamsApi get() {
    // Retrofit is resolved lazily here and not at construction, so creating the factory does not
    // touch the provider.
    return adminTeamsApi(module, retrofitProvider.get());
  }

  public static AdminTeamsApi adminTeamsApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.d before it is returned, both from get() and from
    // direct static calls.
    return Preconditions.checkNotNullFromProvides(instance.adminTeamsApi(retrofit));
  }

  /**
   * This is the only way to build the factory, since the constructor is private. The factory holds
   * exactly the two references it is given.
   */
  public static ExpertsApiNetworkModule_AdminTeamsApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminTeamsApiFactory(module, retrofitProvider);
  }
}
