/*
 * Adapts the module's UserfeaturesApi method into a Dagger Factory. The module and a Retrofit
 * provider are fixed at create(). Each get() obtains a Retrofit and hands it with the module to
 * the static userfeaturesApi, which returns the module's value after checking that it is not null.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UserfeaturesApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_UserfeaturesApiFactory implements Factory<UserfeaturesApi> {
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_UserfeaturesApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserfeaturesApi get() {
    // The Retrofit comes from the provider at call time, not from a stored instance.
    return userfeaturesApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UserfeaturesApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UserfeaturesApiFactory(module, retrofitProvider);
  }

  /**
   * This is the same path get() uses. The module's return value always passes through Preconditions.d.
   */
  public static UserfeaturesApi userfeaturesApi(billingPresentationApiNetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException instead of returning a null from the module.
    return Preconditions.checkNotNullFromProvides(instance.userfeaturesApi(retrofit));
  }
}
