/*
 * Runnable that, for a BillingServiceConnection, calls f() on the object a_2.A0 returns for the
 * connection's billingClient.
 */
package app.billing.impl;

import com.google.android.gms.internal.play_billing.Q_2;

public final class ServiceDisconnectedNotifier implements Runnable {
    public final BillingServiceConnection connection;

    public ServiceDisconnectedNotifier(BillingServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        BillingServiceConnection connection = this.connection;
        try {
            com.android.billingclient.api.a_2.A0(connection.billingClient).f();
        } catch (Throwable th) {
            Q_2.n("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
        }
    }
}
