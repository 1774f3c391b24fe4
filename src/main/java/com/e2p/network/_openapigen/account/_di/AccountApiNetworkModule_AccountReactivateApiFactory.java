/*
 * Dagger factory for AccountReactivateApi: create pairs an AccountApiNetworkModule with a Retrofit
 * provider, and each get() fetches Retrofit and passes it to the module's accountReactivateApi
 * method.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountReactivateApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountReactivateApiFactory implements Factory<AccountReactivateApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountReactivateApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountReactivateApi get() {
    return accountReactivateApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountReactivateApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountReactivateApiFactory(module, retrofitProvider);
  }

  public static AccountReactivateApi accountReactivateApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    // The static form lets callers build the API without a factory; a null from the module makes
    // checkNotNullFromProvides throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.accountReactivateApi(retrofit));
  }
}
