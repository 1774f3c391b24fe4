/*
 * Packages a billing client, a ProductDetailsQueryCallback and QueryProductDetailsParams so the
 * query can run as a Callable on an executor.
 */
package app.billing.impl;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.concurrent.Callable;

public final class QueryProductDetailsTask implements Callable {
    public final com.android.billingclient.api.a_2 billingClient;
    public final ProductDetailsQueryCallback callback;
    public final QueryProductDetailsParams params;

    public QueryProductDetailsTask(com.android.billingclient.api.a_2 billingClientImpl, ProductDetailsQueryCallback baseQuerySkuDetailsRunnable, QueryProductDetailsParams queryProductDetailsParams) {
        this.billingClient = billingClientImpl;
        this.callback = baseQuerySkuDetailsRunnable;
        this.params = queryProductDetailsParams;
    }

    @Override
    public final Object call() {
        // All three stored values are passed in that order to the static a_2.M0; call() always
        // returns null, so the Future's value carries nothing.
        com.android.billingclient.api.a_2.M0(this.billingClient, this.callback, this.params);
        return null;
    }
}
