/*
 * Runnable that carries a BillingResult captured at construction and, when run, passes it to e()
 * on the object a_2.A0 returns for the connection's billingClient.
 */
package app.billing.impl;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.Q_2;

public final class SetupFinishedNotifier implements Runnable {
    public final BillingServiceConnection connection;

    public final BillingResult billingResult;

    public SetupFinishedNotifier(BillingServiceConnection connection, BillingResult billingResult) {
        this.connection = connection;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        BillingServiceConnection connection = this.connection;
        BillingResult billingResult = this.billingResult;
        try {
            com.android.billingclient.api.a_2.A0(connection.billingClient).e(billingResult);
        } catch (Throwable th) {
            Q_2.n("BillingClient", "Exception calling onBillingSetupFinished.", th);
        }
    }
}
