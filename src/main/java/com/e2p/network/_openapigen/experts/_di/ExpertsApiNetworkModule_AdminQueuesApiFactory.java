/*
 * Turns a Retrofit from the stored provider into an AdminQueuesApi. The static adminQueuesApi
 * helper passes it to the module and null-checks the module's answer, and get() drives that helper
 * once per call.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminQueuesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_AdminQueuesApiFactory implements Factory<AdminQueuesApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminQueuesApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminQueuesApi get() {
    return adminQueuesApi(module, retrofitProvider.get());
  }

  public static AdminQueuesApi adminQueuesApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // The NullPointerException thrown by checkNotNullFromProvides stops a null API from spreading
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.adminQueuesApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminQueuesApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // No validation happens here: null arguments show up only when get() dereferences them.
    return new ExpertsApiNetworkModule_AdminQueuesApiFactory(module, retrofitProvider);
  }
}
