/*
 * Builds a DalromexApi for the dependency graph. create stores a module and a Retrofit provider,
 * and each get() fetches a Retrofit and passes it to the module's dalromexApi method through the
 * static helper. Nothing is cached between calls.
 */
package com.e2p.network._openapigen.experiments._di;

import com.e2p.network._openapigen.experiments._api.DalromexApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * Supplies DalromexApi to the dagger graph by passing a Retrofit from retrofitProvider to
 * experimentsApiNetworkModule.dalromexApi.
 */
public final class experimentsApiNetworkModule_DalromexApiFactory implements Factory<DalromexApi> {
  private final experimentsApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private experimentsApiNetworkModule_DalromexApiFactory(experimentsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DalromexApi get() {
    return dalromexApi(module, retrofitProvider.get());
  }

  public static DalromexApi dalromexApi(experimentsApiNetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // path never yields a null API.
    return Preconditions.checkNotNullFromProvides(instance.dalromexApi(retrofit));
  }

  public static experimentsApiNetworkModule_DalromexApiFactory create(experimentsApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The arguments are stored without checks, so a null module or provider fails only later, as a
    // NullPointerException inside get().
    return new experimentsApiNetworkModule_DalromexApiFactory(module, retrofitProvider);
  }
}
