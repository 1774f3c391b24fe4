/*
 * Supplies TaxRatesApi to Dagger by delegating to the module. create() captures the module and a
 * Retrofit provider. get() fetches a Retrofit from the provider and routes it through the static
 * taxRatesApi, which returns the module's value after a null check.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.TaxRatesApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_TaxRatesApiFactory implements Factory<TaxRatesApi> {
  /**
   * Both fields are final and are set only in the private constructor.
   */
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_TaxRatesApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxRatesApi get() {
    // The provider is dereferenced on every call, and no result is kept between calls.
    return taxRatesApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_TaxRatesApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_TaxRatesApiFactory(module, retrofitProvider);
  }

  /**
   * Lets the same creation path run without a factory. The output passes through Preconditions.d.
   */
  public static TaxRatesApi taxRatesApi(billingPresentationApiNetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.taxRatesApi(retrofit));
  }
}
