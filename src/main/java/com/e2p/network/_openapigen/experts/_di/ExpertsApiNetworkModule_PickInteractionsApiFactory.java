/*
 * Provides PickInteractionsApi by calling the stored module with a Retrofit obtained from the
 * provider on every get(). The static pickInteractionsApi helper performs that call and throws if
 * the module gives back null.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.PickInteractionsApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_PickInteractionsApiFactory implements Factory<PickInteractionsApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_PickInteractionsApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PickInteractionsApi get() {
    // Retrofit is looked up at call time, so the provider is not touched until the API is first
    // requested.
    return pickInteractionsApi(module, retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is how the graph builds the factory, and it stores the
   * arguments without checks.
   */
  public static ExpertsApiNetworkModule_PickInteractionsApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_PickInteractionsApiFactory(module, retrofitProvider);
  }

  public static PickInteractionsApi pickInteractionsApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    // get() and direct static callers share this path, so both get the Preconditions.d result.
    return Preconditions.checkNotNullFromProvides(instance.pickInteractionsApi(retrofit));
  }
}
