package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



/**
 * Each get() reads retrofitProvider afresh, so the module sees whatever Retrofit the provider gives at
 * that moment.
 */
public final class billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory implements Factory<SubscriptionsSummaryApi> {
  private final billingPresentationApiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsSummaryApi get() {
    return subscriptionsSummaryApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsSummaryApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory. The module's return value is always passed through Preconditions.d first.
   */
  public static SubscriptionsSummaryApi subscriptionsSummaryApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsSummaryApi(retrofit));
  }
}
