/*
 * Supplies MessagesCountsApi. The module held since create is asked on each get() to build the API
 * from a Retrofit freshly taken from the provider, and the static messagesCountsApi helper carries
 * out that call and the null check.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.MessagesCountsApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_MessagesCountsApiFactory implements Factory<MessagesCountsApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_MessagesCountsApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesCountsApi get() {
    return messagesCountsApi(module, retrofitProvider.get());
  }

  /**
   * This performs no validation, so null inputs fail later, when get() first dereferences them.
   */
  public static ExpertsApiNetworkModule_MessagesCountsApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_MessagesCountsApiFactory(module, retrofitProvider);
  }

  public static MessagesCountsApi messagesCountsApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.messagesCountsApi(retrofit));
  }
}
