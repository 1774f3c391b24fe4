package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminMessagesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import vt.f_2;
import vt.g_2;

/**
 * Supplies AdminMessagesApi by passing a Retrofit from retrofitProvider to
 * ExpertsApiNetworkModule.adminMessagesApi.
 */
public final class ExpertsApiNetworkModule_AdminMessagesApiFactory implements Factory<AdminMessagesApi> {
  private final ExpertsApiNetworkModule module;

  private final g_2<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminMessagesApiFactory(ExpertsApiNetworkModule module,
      g_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminMessagesApi get() {
    // The Retrofit is looked up on every call rather than in the constructor, so the provider is
    // only consulted when an instance is needed.
    return adminMessagesApi(module, retrofitProvider.get());
  }

  public static AdminMessagesApi adminMessagesApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    return f_2.d(instance.adminMessagesApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminMessagesApiFactory create(
      ExpertsApiNetworkModule module, g_2<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminMessagesApiFactory(module, retrofitProvider);
  }
}
