/*
 * Callable that answers a purchases query for one product type through
 * QueryListener.onQueryResponse. Each branch of call() invokes the listener exactly once. When
 * a_2.U returns false the listener gets f_2.j; when the product type is null or empty it gets
 * f_2.e; otherwise it gets the billing result from a_2.t, together with its purchases or S_2.B()
 * when those are null. call() always returns null.
 */
package app.billing.impl;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.H3_2;
import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.S_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable {
    public final QueryListener listener;
    public final String productType;
    /**
     * Passed unchanged to a_2.t as its third argument.
     */
    public final boolean queryFlag;
    public final com.android.billingclient.api.a_2 billingClient;

    public QueryPurchasesTask(com.android.billingclient.api.a_2 billingClientImpl, QueryListener queryPurchasesByTypeRunnable, String str, boolean z) {
        this.listener = queryPurchasesByTypeRunnable;
        this.productType = str;
        this.queryFlag = z;
        Objects.requireNonNull(billingClientImpl);
        this.billingClient = billingClientImpl;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
        QueryListener queryPurchasesByTypeRunnable = this.listener;
        // This check comes first, so a null or empty product type is only examined once a_2.U has
        // returned true.
        if (!com.android.billingclient.api.a_2.U(billingClientImpl, ExecutorProvider.getExecutor())) {
            com.android.billingclient.api.a_2.u(billingClientImpl, H3_2.SERVICE_CONNECTION_NOT_READY, 9, com.android.billingclient.api.f_2.j);
            queryPurchasesByTypeRunnable.onQueryResponse(com.android.billingclient.api.f_2.j, S_2.B());
        } else {
            String str = this.productType;
            // TextUtils.isEmpty is true for both null and "", so either value takes this branch.
            if (TextUtils.isEmpty(str)) {
                Q_2.m("BillingClient", "Please provide a valid product type.");
                com.android.billingclient.api.a_2.u(billingClientImpl, H3_2.EMPTY_PRODUCT_TYPE, 9, com.android.billingclient.api.f_2.e);
                queryPurchasesByTypeRunnable.onQueryResponse(com.android.billingclient.api.f_2.e, S_2.B());
            } else {
                // The trailing 9 matches the value passed to a_2.u in the two failure branches.
                ResultPair result = com.android.billingclient.api.a_2.t(billingClientImpl, str, this.queryFlag, 9);
                // A null purchases value is never forwarded; the listener receives S_2.B() in its
                // place.
                if (result.getPurchases() != null) {
                    queryPurchasesByTypeRunnable.onQueryResponse(result.getBillingResult(), result.getPurchases());
                } else {
                    queryPurchasesByTypeRunnable.onQueryResponse(result.getBillingResult(), S_2.B());
                }
            }
        }
        return null;
    }
}
