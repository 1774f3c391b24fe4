/*
 * Creates CrosssellYuzuProfileApi for a Dagger graph by forwarding a Retrofit object to the
 * module's crosssellYuzuProfileApi method. The module and the Retrofit provider are fixed at
 * creation. The Retrofit value itself is fetched only when get runs.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellYuzuProfileApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellYuzuProfileApiFactory implements Factory<CrosssellYuzuProfileApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellYuzuProfileApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellYuzuProfileApi get() {
    // Each get pulls Retrofit from the provider again and asks the module once more, because
    // nothing is held here.
    return crosssellYuzuProfileApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellYuzuProfileApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellYuzuProfileApiFactory(module, retrofitProvider);
  }

  public static CrosssellYuzuProfileApi crosssellYuzuProfileApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // Raises NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.crosssellYuzuProfileApi(retrofit));
  }
}
