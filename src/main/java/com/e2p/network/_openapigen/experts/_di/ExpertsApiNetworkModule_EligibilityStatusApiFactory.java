/*
 * Offers EligibilityStatusApi to the graph. create fixes the module and the Retrofit provider, and
 * each get() pulls a Retrofit and delegates to the static eligibilityStatusApi helper, which calls
 * the module and enforces a non-null result.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.EligibilityStatusApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_EligibilityStatusApiFactory implements Factory<EligibilityStatusApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_EligibilityStatusApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EligibilityStatusApi get() {
    // Nothing is cached, so every get() reaches both the provider and the module again.
    return eligibilityStatusApi(module, retrofitProvider.get());
  }

  /**
   * No null checks happen at construction, so a missing dependency surfaces only at the first
   * get().
   */
  public static ExpertsApiNetworkModule_EligibilityStatusApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_EligibilityStatusApiFactory(module, retrofitProvider);
  }

  /**
   * This is static so a caller with a module and a Retrofit can build the API directly. The result
   * goes through Preconditions.d.
   */
  public static EligibilityStatusApi eligibilityStatusApi(ExpertsApiNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.eligibilityStatusApi(retrofit));
  }
}
