/*
 * Provides UserdiscountoffersApi by calling the module with a Retrofit. create() records the
 * module and a Retrofit provider. get() reads the provider each time and delegates to the static
 * userdiscountoffersApi, which calls the module and passes its result through a null check before
 * returning it.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UserdiscountoffersApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_UserdiscountoffersApiFactory implements Factory<UserdiscountoffersApi> {
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Private; create() is the entry point and passes both arguments straight through.
   */
  private billingPresentationApiNetworkModule_UserdiscountoffersApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserdiscountoffersApi get() {
    return userdiscountoffersApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UserdiscountoffersApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UserdiscountoffersApiFactory(module, retrofitProvider);
  }

  /**
   * Lets callers that already have a module and an Retrofit skip the factory. The result is returned
   * through Preconditions.d.
   */
  public static UserdiscountoffersApi userdiscountoffersApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    // A null return from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userdiscountoffersApi(retrofit));
  }
}
