/*
 * Resolves MessagesMarkAsReadApi for dependents. get() draws a Retrofit from the stored provider
 * and routes it through the static messagesMarkAsReadApi helper, where the module builds the API
 * and a null result is rejected.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.MessagesMarkAsReadApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_MessagesMarkAsReadApiFactory implements Factory<MessagesMarkAsReadApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_MessagesMarkAsReadApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesMarkAsReadApi get() {
    // Because get() does no caching, repeated calls may return different API objects, depending on
    // what the provider and module return.
    return messagesMarkAsReadApi(module, retrofitProvider.get());
  }

  /**
   * The module and provider are kept exactly as passed and are shared by all later get() calls on
   * this factory.
   */
  public static ExpertsApiNetworkModule_MessagesMarkAsReadApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_MessagesMarkAsReadApiFactory(module, retrofitProvider);
  }

  public static MessagesMarkAsReadApi messagesMarkAsReadApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.messagesMarkAsReadApi(retrofit));
  }
}
