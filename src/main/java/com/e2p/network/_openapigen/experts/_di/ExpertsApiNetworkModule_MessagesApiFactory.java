package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.MessagesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import vt.f_2;
import vt.g_2;

/**
 * Supplies MessagesApi by passing a Retrofit from retrofitProvider to
 * ExpertsApiNetworkModule.messagesApi.
 */
public final class ExpertsApiNetworkModule_MessagesApiFactory implements Factory<MessagesApi> {
  private final ExpertsApiNetworkModule module;

  private final g_2<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_MessagesApiFactory(ExpertsApiNetworkModule module,
      g_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    // This class keeps no MessagesApi, so every get() repeats the provider lookup and the module
    // call.
    return messagesApi(module, retrofitProvider.get());
  }

  public static ExpertsApiNetworkModule_MessagesApiFactory create(ExpertsApiNetworkModule module,
      g_2<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_MessagesApiFactory(module, retrofitProvider);
  }

  public static MessagesApi messagesApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    return f_2.d(instance.messagesApi(retrofit));
  }
}
