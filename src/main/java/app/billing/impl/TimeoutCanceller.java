package app.billing.impl;

import com.google.android.gms.internal.play_billing.Q_2;

import java.util.concurrent.Future;

/**
 * Runnable meant to be scheduled as a timeout for a Future. If the future has neither completed
 * nor been cancelled by the time it runs, it cancels the future and then runs the optional
 * callback.
 */
public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable callback;

    public TimeoutCanceller(Future future, Runnable runnable) {
        this.future = future;
        this.callback = runnable;
    }

    // Cancels the task if it is still running and then runs the callback, if any.
    @Override
    public final void run() {
        Future future = this.future;
        Runnable runnable = this.callback;
        // If the task has already finished, nothing happens, so the callback runs only when this
        // runnable is the one that cancels.
        if (!future.isDone() && !future.isCancelled()) {
            // Passing true lets cancel interrupt the worker thread when the task is already
            // running.
            future.cancel(true);
            Q_2.m("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
