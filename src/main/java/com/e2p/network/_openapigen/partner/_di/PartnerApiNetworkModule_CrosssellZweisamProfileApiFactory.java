/*
 * Delivers CrosssellZweisamProfileApi to injection points by calling the module's
 * crosssellZweisamProfileApi method with a Retrofit from the held provider. The factory is
 * obtained only via create, because the constructor is private. The static helper accepts a ready
 * Retrofit for callers outside the provider path.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.CrosssellZweisamProfileApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_CrosssellZweisamProfileApiFactory implements Factory<CrosssellZweisamProfileApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_CrosssellZweisamProfileApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrosssellZweisamProfileApi get() {
    // The provider is read each time, so every call reaches the module, and no instance is kept in
    // the factory.
    return crosssellZweisamProfileApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_CrosssellZweisamProfileApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_CrosssellZweisamProfileApiFactory(module, retrofitProvider);
  }

  public static CrosssellZweisamProfileApi crosssellZweisamProfileApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // Converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.crosssellZweisamProfileApi(retrofit));
  }
}
