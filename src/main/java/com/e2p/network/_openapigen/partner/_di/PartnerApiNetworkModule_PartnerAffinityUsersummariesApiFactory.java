/*
 * Provides PartnerAffinityUsersummariesApi to a Dagger graph by passing a Retrofit from its
 * provider into the module's partnerAffinityUsersummariesApi method. It stores only the module and
 * the provider. The Retrofit is resolved lazily at each get, and create is the sole entry point
 * for building the factory.
 */
package com.e2p.network._openapigen.partner._di;

import com.e2p.network._openapigen.partner._api.PartnerAffinityUsersummariesApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class PartnerApiNetworkModule_PartnerAffinityUsersummariesApiFactory implements Factory<PartnerAffinityUsersummariesApi> {
  private final PartnerApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PartnerApiNetworkModule_PartnerAffinityUsersummariesApiFactory(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerAffinityUsersummariesApi get() {
    // Because nothing is cached, two get calls mean two provider reads and two module calls.
    return partnerAffinityUsersummariesApi(module, retrofitProvider.get());
  }

  public static PartnerApiNetworkModule_PartnerAffinityUsersummariesApiFactory create(
      PartnerApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PartnerApiNetworkModule_PartnerAffinityUsersummariesApiFactory(module, retrofitProvider);
  }

  public static PartnerAffinityUsersummariesApi partnerAffinityUsersummariesApi(
      PartnerApiNetworkModule instance, Retrofit retrofit) {
    // A null return from the module triggers NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.partnerAffinityUsersummariesApi(retrofit));
  }
}
