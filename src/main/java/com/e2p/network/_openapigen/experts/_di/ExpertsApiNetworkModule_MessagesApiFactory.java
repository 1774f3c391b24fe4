/*
 * Hands out MessagesApi by giving a Retrofit from the stored provider to the module's messagesApi
 * method. The module's result must be non-null, and the static messagesApi helper checks this.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.MessagesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_MessagesApiFactory implements Factory<MessagesApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_MessagesApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    return messagesApi(module, retrofitProvider.get());
  }

  public static ExpertsApiNetworkModule_MessagesApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_MessagesApiFactory(module, retrofitProvider);
  }

  public static MessagesApi messagesApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this helper never see null.
    return Preconditions.checkNotNullFromProvides(instance.messagesApi(retrofit));
  }
}
