/*
 * Supplies ConsentsApi by asking the module's consentsApi method for an instance built from a
 * Retrofit that the stored provider returns on each get(). A null answer from the module is turned
 * into an exception.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.ConsentsApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_ConsentsApiFactory implements Factory<ConsentsApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_ConsentsApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentsApi get() {
    return consentsApi(module, retrofitProvider.get());
  }

  public static ConsentsApi consentsApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(instance.consentsApi(retrofit));
  }

  public static ExpertsApiNetworkModule_ConsentsApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_ConsentsApiFactory(module, retrofitProvider);
  }
}
