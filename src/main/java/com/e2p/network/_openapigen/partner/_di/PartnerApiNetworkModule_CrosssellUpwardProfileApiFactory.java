/*
 * Serves CrosssellUpwardProfileApi to injection sites. It calls the module's
 * crosssellUpwardProfileApi method with a Retrofit taken from the stored provider. The Retrofit
 * lookup is deferred until get, so building the factory through create needs no Retrofit yet. The
 * static helper skips the provider entirely.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellUpwardProfileApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellUpwardProfileApiFactory implements Factory<CrosssellUpwardProfileApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellUpwardProfileApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellUpwardProfileApi get() {
    // The Retrofit provider is consulted on every call, and the factory keeps no result between
    // calls.
    return crosssellUpwardProfileApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellUpwardProfileApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellUpwardProfileApiFactory(module, retrofitProvider);
  }

  public static CrosssellUpwardProfileApi crosssellUpwardProfileApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // If the module yields null, a NullPointerException is raised instead of the value being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.crosssellUpwardProfileApi(retrofit));
  }
}
