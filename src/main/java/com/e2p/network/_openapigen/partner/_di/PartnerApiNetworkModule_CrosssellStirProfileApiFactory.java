/*
 * Builds CrosssellStirProfileApi for dependency injection by handing a Retrofit instance to the
 * module's crosssellStirProfileApi method. The factory keeps the module and a Retrofit provider,
 * and resolves both only when get is called. It does not resolve them at construction.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellStirProfileApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellStirProfileApiFactory implements Factory<CrosssellStirProfileApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellStirProfileApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellStirProfileApi get() {
    // The provider is queried on each call and no result is stored, so repeated get calls reach
    // the module each time.
    return crosssellStirProfileApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellStirProfileApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellStirProfileApiFactory(module, retrofitProvider);
  }

  public static CrosssellStirProfileApi crosssellStirProfileApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.crosssellStirProfileApi(retrofit));
  }
}
