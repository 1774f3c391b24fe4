/*
 * Factory for AccountsFirstnameApi: get() takes Retrofit from retrofitProvider and asks the stored
 * AccountApiNetworkModule for the API through accountsFirstnameApi, and checkNotNullFromProvides
 * throws when the module returns null.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsFirstnameApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsFirstnameApiFactory implements Factory<AccountsFirstnameApi> {
  /**
   * Set once by create and used by every get().
   */
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsFirstnameApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsFirstnameApi get() {
    return accountsFirstnameApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsFirstnameApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsFirstnameApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance, given a module and a Retrofit; it applies the same null
   * check that get() relies on.
   */
  public static AccountsFirstnameApi accountsFirstnameApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.accountsFirstnameApi(retrofit));
  }
}
