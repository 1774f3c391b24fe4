package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.EligibilityStatusMarkIntroModalAsSeenApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import vt.f_2;
import vt.g_2;

/**
 * Supplies EligibilityStatusMarkIntroModalAsSeenApi by passing a Retrofit from retrofitProvider to
 * ExpertsApiNetworkModule.eligibilityStatusMarkIntroModalAsSeenApi.
 */
public final class ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory implements Factory<EligibilityStatusMarkIntroModalAsSeenApi> {
  private final ExpertsApiNetworkModule module;

  private final g_2<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory(
      ExpertsApiNetworkModule module, g_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EligibilityStatusMarkIntroModalAsSeenApi get() {
    // Nothing is cached, so each call asks the provider for a Retrofit and calls the module again.
    return eligibilityStatusMarkIntroModalAsSeenApi(module, retrofitProvider.get());
  }

  public static ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory create(
      ExpertsApiNetworkModule module, g_2<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory(module, retrofitProvider);
  }

  public static EligibilityStatusMarkIntroModalAsSeenApi eligibilityStatusMarkIntroModalAsSeenApi(
      ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // get() and direct static callers both get the module's result only after it passes through
    // f_2.d.
    return f_2.d(instance.eligibilityStatusMarkIntroModalAsSeenApi(retrofit));
  }
}
