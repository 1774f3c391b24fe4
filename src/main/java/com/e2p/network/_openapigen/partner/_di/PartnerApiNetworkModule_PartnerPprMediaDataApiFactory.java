/*
 * Supplies PartnerPprMediaDataApi to a Dagger graph by forwarding a Retrofit from its provider to
 * the module's partnerPprMediaDataApi method. Instances come only from create. The static helper
 * performs the same module call with a Retrofit the caller passes in.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.PartnerPprMediaDataApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_PartnerPprMediaDataApiFactory implements Factory<PartnerPprMediaDataApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_PartnerPprMediaDataApiFactory(PartnerApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerPprMediaDataApi get() {
    // Fetches Retrofit freshly on each call, and the factory stores no result, so the module is
    // asked every time.
    return partnerPprMediaDataApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_PartnerPprMediaDataApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_PartnerPprMediaDataApiFactory(module, retrofitProvider);
  }

  public static PartnerPprMediaDataApi partnerPprMediaDataApi(PartnerApiNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException instead of a returned value.
    return Preconditions.checkNotNullFromProvides(instance.partnerPprMediaDataApi(retrofit));
  }
}
