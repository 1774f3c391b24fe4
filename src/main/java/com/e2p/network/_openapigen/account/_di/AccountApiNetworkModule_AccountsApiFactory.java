/*
 * Supplies AccountsApi for Dagger by handing a Retrofit from its provider to
 * AccountApiNetworkModule.accountsApi, with create as the only way to build the factory from
 * outside.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsApiFactory implements Factory<AccountsApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsApi get() {
    // Fetches Retrofit and calls the module afresh on each get(); the factory keeps no instance,
    // so sharing depends on the module or the component scope.
    return accountsApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsApiFactory create(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsApiFactory(module, retrofitProvider);
  }

  public static AccountsApi accountsApi(AccountApiNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.accountsApi(retrofit));
  }
}
