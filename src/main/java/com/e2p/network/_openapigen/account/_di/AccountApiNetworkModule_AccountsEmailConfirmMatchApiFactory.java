/*
 * Produces AccountsEmailConfirmMatchApi by calling accountsEmailConfirmMatchApi on the stored
 * AccountApiNetworkModule with Retrofit from retrofitProvider. Every get() repeats both the
 * provider call and the module call, and checkNotNullFromProvides refuses a null result.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsEmailConfirmMatchApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsEmailConfirmMatchApiFactory implements Factory<AccountsEmailConfirmMatchApi> {
  private final AccountApiNetworkModule module;

  /**
   * Only asked for Retrofit when get() runs, not when create builds the factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsEmailConfirmMatchApiFactory(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsEmailConfirmMatchApi get() {
    return accountsEmailConfirmMatchApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsEmailConfirmMatchApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Stores its arguments as given; the provider is not called here.
    return new AccountApiNetworkModule_AccountsEmailConfirmMatchApiFactory(module, retrofitProvider);
  }

  public static AccountsEmailConfirmMatchApi accountsEmailConfirmMatchApi(
      AccountApiNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.accountsEmailConfirmMatchApi(retrofit));
  }
}
