/*
 * Wraps the module's SubscriptionsSummaryGoogleplayApi method as a Dagger Factory. Construction
 * only captures the module and a Retrofit provider. The Retrofit is obtained inside get() and
 * passed to the module through the static helper, and the module's result is null-checked before
 * it is returned. The module method runs once per get() call.
 */
package com.e2p.network._openapigen.billingpresentation._di;

import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryGoogleplayApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;



public final class billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory implements Factory<SubscriptionsSummaryGoogleplayApi> {
  private final billingPresentationApiNetworkModule module;

  /**
   * Stored unresolved; no Retrofit is requested until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  private billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsSummaryGoogleplayApi get() {
    return subscriptionsSummaryGoogleplayApi(module, retrofitProvider.get());
  }

  public static billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory create(
      billingPresentationApiNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new billingPresentationApiNetworkModule_SubscriptionsSummaryGoogleplayApiFactory(module, retrofitProvider);
  }

  /**
   * The module's result is always handed to Preconditions.d before it is returned.
   */
  public static SubscriptionsSummaryGoogleplayApi subscriptionsSummaryGoogleplayApi(
      billingPresentationApiNetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsSummaryGoogleplayApi(retrofit));
  }
}
