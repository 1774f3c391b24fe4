/*
 * Supplies a DalromexExposureApi on demand. The module and Retrofit provider kept from create are
 * reused, and every get() asks the provider again before delegating to the static
 * dalromexExposureApi helper.
 */
package com.e2p.network._openapigen.experiments._di;

import com.e2p.network._openapigen.experiments._api.DalromexExposureApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * Supplies DalromexExposureApi by passing the Retrofit from retrofitProvider to
 * experimentsApiNetworkModule.dalromexExposureApi.
 */
public final class experimentsApiNetworkModule_DalromexExposureApiFactory implements Factory<DalromexExposureApi> {
  private final experimentsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private experimentsApiNetworkModule_DalromexExposureApiFactory(
      experimentsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DalromexExposureApi get() {
    // retrofitProvider.get() is evaluated as an argument before the helper runs, so a failure
    // while obtaining Retrofit stops get() before the module is reached.
    return dalromexExposureApi(module, retrofitProvider.get());
  }

  /**
   * This is static so that code holding a module and a Retrofit gets the same null-checked result
   * without building a factory.
   */
  public static DalromexExposureApi dalromexExposureApi(experimentsApiNetworkModule instance,
      Retrofit retrofit) {
    // The module's result is returned only after it passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.dalromexExposureApi(retrofit));
  }

  public static experimentsApiNetworkModule_DalromexExposureApiFactory create(
      experimentsApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new experimentsApiNetworkModule_DalromexExposureApiFactory(module, retrofitProvider);
  }
}
