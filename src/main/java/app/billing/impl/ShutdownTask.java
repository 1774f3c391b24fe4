/*
 * Wraps the static BillingServiceHolder.shutdown in a Callable for the stored holder, so it can be
 * submitted to an executor; the Future's value is null.
 */
package app.billing.impl;

import java.util.concurrent.Callable;

public final class ShutdownTask implements Callable {
    public final BillingServiceHolder serviceHolder;

    public ShutdownTask(BillingServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final Object call() {
        BillingServiceHolder.shutdown(this.serviceHolder);
        return null;
    }
}
