/*
 * Yields PartnerConversionsquaredRegistrationApi for dependency injection. It hands a Retrofit
 * object, obtained from the stored provider, to the module's
 * partnerConversionsquaredRegistrationApi method. Building through create captures the module and
 * the provider but no Retrofit. The Retrofit is looked up only when get is invoked, and the static
 * helper lets callers supply one directly.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.PartnerConversionsquaredRegistrationApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_PartnerConversionsquaredRegistrationApiFactory implements Factory<PartnerConversionsquaredRegistrationApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_PartnerConversionsquaredRegistrationApiFactory(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerConversionsquaredRegistrationApi get() {
    // The provider is asked again on every call, and this factory keeps no previous result.
    return partnerConversionsquaredRegistrationApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_PartnerConversionsquaredRegistrationApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_PartnerConversionsquaredRegistrationApiFactory(module, retrofitProvider);
  }

  public static PartnerConversionsquaredRegistrationApi partnerConversionsquaredRegistrationApi(
      PartnerApiNetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so injected fields never receive
    // null from this path.
    return Preconditions.checkNotNullFromProvides(instance.partnerConversionsquaredRegistrationApi(retrofit));
  }
}
