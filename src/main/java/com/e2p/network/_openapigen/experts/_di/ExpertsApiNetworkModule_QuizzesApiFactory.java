/*
 * Supplies QuizzesApi through the module's quizzesApi method, feeding it a Retrofit that the
 * stored provider returns at each get(). A null module result is rejected.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.QuizzesApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class ExpertsApiNetworkModule_QuizzesApiFactory implements Factory<QuizzesApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_QuizzesApiFactory(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuizzesApi get() {
    return quizzesApi(module, retrofitProvider.get());
  }

  public static ExpertsApiNetworkModule_QuizzesApiFactory create(ExpertsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_QuizzesApiFactory(module, retrofitProvider);
  }

  public static QuizzesApi quizzesApi(ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // helper never returns null.
    return Preconditions.checkNotNullFromProvides(instance.quizzesApi(retrofit));
  }
}
