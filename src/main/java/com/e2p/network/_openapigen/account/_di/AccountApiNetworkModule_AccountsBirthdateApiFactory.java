/*
 * Creates AccountsBirthdateApi for the Dagger graph: the factory built by create stores one module
 * and one Retrofit provider, and get() forwards the provided Retrofit to accountsBirthdateApi on
 * that module.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsBirthdateApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsBirthdateApiFactory implements Factory<AccountsBirthdateApi> {
  /**
   * Held for the factory's lifetime; every get() uses this same module instance.
   */
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsBirthdateApiFactory(AccountApiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsBirthdateApi get() {
    return accountsBirthdateApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsBirthdateApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsBirthdateApiFactory(module, retrofitProvider);
  }

  public static AccountsBirthdateApi accountsBirthdateApi(AccountApiNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module is not passed through; checkNotNullFromProvides throws, so callers of
    // get() never see a null API.
    return Preconditions.checkNotNullFromProvides(instance.accountsBirthdateApi(retrofit));
  }
}
