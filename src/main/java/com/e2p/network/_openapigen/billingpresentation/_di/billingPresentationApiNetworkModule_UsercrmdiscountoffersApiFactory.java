/*
 * Bridges the module's UsercrmdiscountoffersApi method to Dagger's Factory contract. A factory
 * built by create() holds the module and a Retrofit provider. Every get() resolves a Retrofit,
 * forwards it with the module to the static usercrmdiscountoffersApi, and returns the value that
 * passes the null check.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.UsercrmdiscountoffersApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory implements Factory<UsercrmdiscountoffersApi> {
  private final billingPresentationApiNetworkModule module;

  /**
   * Resolved on each get() call, so creating the factory does not ask the provider for a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsercrmdiscountoffersApi get() {
    return usercrmdiscountoffersApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_UsercrmdiscountoffersApiFactory(module, retrofitProvider);
  }

  /**
   * The result of the module method always goes through Preconditions.d.
   */
  public static UsercrmdiscountoffersApi usercrmdiscountoffersApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    // A null from the module raises a NullPointerException; any non-null value is returned as it
    // is.
    return Preconditions.checkNotNullFromProvides(instance.usercrmdiscountoffersApi(retrofit));
  }
}
