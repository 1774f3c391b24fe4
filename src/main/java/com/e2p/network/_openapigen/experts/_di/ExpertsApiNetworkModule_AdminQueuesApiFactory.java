package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminQueuesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import vt.f_2;
import vt.g_2;

/**
 * Supplies AdminQueuesApi by passing a Retrofit from retrofitProvider to
 * ExpertsApiNetworkModule.adminQueuesApi.
 */
public final class ExpertsApiNetworkModule_AdminQueuesApiFactory implements Factory<AdminQueuesApi> {
  private final ExpertsApiNetworkModule module;

  private final g_2<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminQueuesApiFactory(ExpertsApiNetworkModule module,
      g_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminQueuesApi get() {
    // Nothing is cached here, so each call repeats both the provider lookup and the module call.
    return adminQueuesApi(module, retrofitProvider.get());
  }

  public static AdminQueuesApi adminQueuesApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    return f_2.d(instance.adminQueuesApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminQueuesApiFactory create(ExpertsApiNetworkModule module,
      g_2<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminQueuesApiFactory(module, retrofitProvider);
  }
}
