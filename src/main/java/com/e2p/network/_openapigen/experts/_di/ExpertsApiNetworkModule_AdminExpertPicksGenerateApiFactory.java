/*
 * Produces AdminExpertPicksGenerateApi instances. A Retrofit taken from the stored provider is
 * handed to the module's adminExpertPicksGenerateApi method, and the module's result is
 * null-checked on the way out.
 */
package com.e2p.network._openapigen.experts._di;

import com.e2p.network._openapigen.experts._api.AdminExpertPicksGenerateApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * As a Factory, this class is asked through get() whenever the graph needs the API, and it adds no
 * caching or scoping of its own.
 */
public final class ExpertsApiNetworkModule_AdminExpertPicksGenerateApiFactory implements Factory<AdminExpertPicksGenerateApi> {
  private final ExpertsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExpertsApiNetworkModule_AdminExpertPicksGenerateApiFactory(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminExpertPicksGenerateApi get() {
    return adminExpertPicksGenerateApi(module, retrofitProvider.get());
  }

  public static AdminExpertPicksGenerateApi adminExpertPicksGenerateApi(
      ExpertsApiNetworkModule instance, Retrofit retrofit) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.adminExpertPicksGenerateApi(retrofit));
  }

  public static ExpertsApiNetworkModule_AdminExpertPicksGenerateApiFactory create(
      ExpertsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ExpertsApiNetworkModule_AdminExpertPicksGenerateApiFactory(module, retrofitProvider);
  }
}
