/*
 * Supplies CrosssellSalamsProfileApi to a Dagger graph. It passes a Retrofit object from the
 * injected provider to the module's crosssellSalamsProfileApi method. Callers build the factory
 * through create and then call get, or they call the static helper directly with their own
 * Retrofit.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellSalamsProfileApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellSalamsProfileApiFactory implements Factory<CrosssellSalamsProfileApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellSalamsProfileApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellSalamsProfileApi get() {
    // The provider is read again on every call, and nothing is cached here, so each get goes back
    // to the module.
    return crosssellSalamsProfileApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellSalamsProfileApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellSalamsProfileApiFactory(module, retrofitProvider);
  }

  public static CrosssellSalamsProfileApi crosssellSalamsProfileApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module is not passed on: the check throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.crosssellSalamsProfileApi(retrofit));
  }
}
