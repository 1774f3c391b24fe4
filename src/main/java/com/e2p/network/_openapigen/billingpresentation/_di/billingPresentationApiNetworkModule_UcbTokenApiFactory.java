/*
 * Exposes the module's UcbTokenApi method as a Dagger Factory. The factory keeps the module and a
 * Retrofit provider. get() takes a Retrofit from the provider on each call, passes it to the
 * module through the static ucbTokenApi, and returns the module's result once it is confirmed
 * non-null.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UcbTokenApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_UcbTokenApiFactory implements Factory<UcbTokenApi> {
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_UcbTokenApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UcbTokenApi get() {
    return ucbTokenApi(module, retrofitProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private; neither argument is
   * checked for null here.
   */
  public static billingPresentationApiNetworkModule_UcbTokenApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UcbTokenApiFactory(module, retrofitProvider);
  }

  /**
   * The module's value is passed through Preconditions.d, and the caller receives what that call returns.
   */
  public static UcbTokenApi ucbTokenApi(billingPresentationApiNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.ucbTokenApi(retrofit));
  }
}
