/*
 * Provides AccountsDeleteEligibilityStatusApi by giving Retrofit from retrofitProvider to
 * AccountApiNetworkModule.accountsDeleteEligibilityStatusApi. create stores the module and the
 * provider; get() reads the provider and calls the module each time without caching, and the
 * static method can be called directly with a Retrofit already in hand.
 */
package com.e2p.network._openapigen.account._di;

import com.e2p.network._openapigen.account._api.AccountsDeleteEligibilityStatusApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountApiNetworkModule_AccountsDeleteEligibilityStatusApiFactory implements Factory<AccountsDeleteEligibilityStatusApi> {
  private final AccountApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AccountApiNetworkModule_AccountsDeleteEligibilityStatusApiFactory(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsDeleteEligibilityStatusApi get() {
    return accountsDeleteEligibilityStatusApi(module, retrofitProvider.get());
  }

  public static AccountApiNetworkModule_AccountsDeleteEligibilityStatusApiFactory create(
      AccountApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiNetworkModule_AccountsDeleteEligibilityStatusApiFactory(module, retrofitProvider);
  }

  public static AccountsDeleteEligibilityStatusApi accountsDeleteEligibilityStatusApi(
      AccountApiNetworkModule instance, Retrofit retrofit) {
    // A null return from the module method is turned into an exception by checkNotNullFromProvides
    // rather than handed back.
    return Preconditions.checkNotNullFromProvides(instance.accountsDeleteEligibilityStatusApi(retrofit));
  }
}
