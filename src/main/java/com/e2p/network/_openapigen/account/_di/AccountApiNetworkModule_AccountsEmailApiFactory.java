/*
 * Dagger factory that yields AccountsEmailApi from AccountApiNetworkModule.accountsEmailApi, fed
 * with the Retrofit its provider returns at the time get() is called.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsEmailApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsEmailApiFactory implements Factory<AccountsEmailApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsEmailApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsEmailApi get() {
    return accountsEmailApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsEmailApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The constructor is private, so this is the entry point for building the factory from a
    // module and a Retrofit provider.
    return new AccountApiNetworkModule_AccountsEmailApiFactory(module, retrofitProvider);
  }

  public static AccountsEmailApi accountsEmailApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    // Rejects a null API from the module through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.accountsEmailApi(retrofit));
  }
}
