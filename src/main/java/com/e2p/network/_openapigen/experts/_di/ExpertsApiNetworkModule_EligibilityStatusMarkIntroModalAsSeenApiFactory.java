/*
 * Produces EligibilityStatusMarkIntroModalAsSeenApi instances on request. The stored module and
 * Retrofit provider are combined on every get(): the provider supplies Retrofit, the module builds
 * the API from it through the static helper, and a null result is rejected with a
 * NullPointerException.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.EligibilityStatusMarkIntroModalAsSeenApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * Being a plain Factory, it returns whatever the module produces on each call and keeps no
 * instance between calls.
 */
public final class ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory implements Factory<EligibilityStatusMarkIntroModalAsSeenApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EligibilityStatusMarkIntroModalAsSeenApi get() {
    // The Retrofit is fetched before the module is consulted, so a failing provider prevents the
    // module call entirely.
    return eligibilityStatusMarkIntroModalAsSeenApi(module, retrofitProvider.get());
  }

  /**
   * Both arguments are stored as given and are first used by get().
   */
  public static ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_EligibilityStatusMarkIntroModalAsSeenApiFactory(module, retrofitProvider);
  }

  public static EligibilityStatusMarkIntroModalAsSeenApi eligibilityStatusMarkIntroModalAsSeenApi(
      ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // get() and direct static callers both get the module's result only after it passes through
    // Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.eligibilityStatusMarkIntroModalAsSeenApi(retrofit));
  }
}
