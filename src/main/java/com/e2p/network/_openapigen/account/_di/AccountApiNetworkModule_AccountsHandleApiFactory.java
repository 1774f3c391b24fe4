/*
 * Supplies AccountsHandleApi to Dagger by passing the Retrofit from retrofitProvider to
 * AccountApiNetworkModule.accountsHandleApi; create builds the factory, and get() repeats the
 * provider and module calls each time it runs.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsHandleApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsHandleApiFactory implements Factory<AccountsHandleApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsHandleApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsHandleApi get() {
    return accountsHandleApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsHandleApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsHandleApiFactory(module, retrofitProvider);
  }

  public static AccountsHandleApi accountsHandleApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws when accountsHandleApi returns null, so a provider method
    // that yields null surfaces here as an exception.
    return Preconditions.checkNotNullFromProvides(instance.accountsHandleApi(retrofit));
  }
}
