/*
 * Thread factory that creates threads through the JDK default factory and renames each one with a
 * rising number, such as PlayBillingLibrary-1, then PlayBillingLibrary-2.
 */
package app.billing.impl;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    /**
     * Starts at 1 and is shared by all newThread calls, so concurrent callers still receive
     * distinct numbers.
     */
    public final AtomicInteger threadCounter;

    public BillingThreadFactory(com.android.billingclient.api.a_2 billingClientImpl) {
        Objects.requireNonNull(billingClientImpl);
        this.delegate = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadCounter;
        Thread newThread = this.delegate.newThread(runnable);
        // getAndIncrement returns the current value before adding one, so the first thread is
        // numbered 1.
        newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return newThread;
    }
}
