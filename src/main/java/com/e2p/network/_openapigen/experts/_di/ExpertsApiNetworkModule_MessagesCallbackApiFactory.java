/*
 * Builds MessagesCallbackApi for injection. get() resolves Retrofit from the provider captured at
 * create and passes it, together with the stored module, into the static messagesCallbackApi
 * helper, which asks the module for the API and refuses a null result.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.MessagesCallbackApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_MessagesCallbackApiFactory implements Factory<MessagesCallbackApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_MessagesCallbackApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesCallbackApi get() {
    // Each call fetches Retrofit again and asks the module again, with no reuse of earlier
    // results.
    return messagesCallbackApi(module, retrofitProvider.get());
  }

  /**
   * The private constructor makes this the sole way to obtain a factory, and the stored references
   * are never replaced afterwards.
   */
  public static ExpertsApiNetworkModule_MessagesCallbackApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_MessagesCallbackApiFactory(module, retrofitProvider);
  }

  public static MessagesCallbackApi messagesCallbackApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // The module's result is returned only after it passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.messagesCallbackApi(retrofit));
  }
}
