/*
 * Wires AdminMessagesApi into the graph. create captures the module and a Retrofit provider, get()
 * resolves Retrofit on each call, and the static adminMessagesApi helper asks the module for the
 * API and rejects a null result.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminMessagesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_AdminMessagesApiFactory implements Factory<AdminMessagesApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminMessagesApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminMessagesApi get() {
    // Each call repeats both the provider lookup and the module call, so two get() calls can
    // return two different objects.
    return adminMessagesApi(module, retrofitProvider.get());
  }

  public static AdminMessagesApi adminMessagesApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.adminMessagesApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminMessagesApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminMessagesApiFactory(module, retrofitProvider);
  }
}
