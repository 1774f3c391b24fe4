/*
 * Builds AccountsEmailRetrieveApi for Dagger from a Retrofit and
 * AccountApiNetworkModule.accountsEmailRetrieveApi. The factory holds the module and a Retrofit
 * provider set through create; get() passes the provider's output to the static
 * accountsEmailRetrieveApi method, which throws through checkNotNullFromProvides if the module
 * returns null.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsEmailRetrieveApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsEmailRetrieveApiFactory implements Factory<AccountsEmailRetrieveApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsEmailRetrieveApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsEmailRetrieveApi get() {
    // Nothing is cached, so two get() calls each make a fresh provider call and a fresh module
    // call.
    return accountsEmailRetrieveApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsEmailRetrieveApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsEmailRetrieveApiFactory(module, retrofitProvider);
  }

  public static AccountsEmailRetrieveApi accountsEmailRetrieveApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.accountsEmailRetrieveApi(retrofit));
  }
}
