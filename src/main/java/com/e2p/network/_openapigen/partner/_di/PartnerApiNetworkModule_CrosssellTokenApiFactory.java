/*
 * Produces CrosssellTokenApi on demand by giving a Retrofit object from its provider to the
 * module's crosssellTokenApi method. The private constructor leaves create as the only way to
 * obtain an instance. The static helper does the same work for a Retrofit the caller already
 * holds.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellTokenApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellTokenApiFactory implements Factory<CrosssellTokenApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellTokenApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellTokenApi get() {
    // No caching happens here, so each call fetches Retrofit anew and asks the module again.
    return crosssellTokenApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellTokenApiFactory create(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellTokenApiFactory(module, retrofitProvider);
  }

  public static CrosssellTokenApi crosssellTokenApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.crosssellTokenApi(retrofit));
  }
}
