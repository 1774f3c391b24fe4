/*
 * Base receiver that injects members once, on the first onReceive: it gets the Hilt component for
 * the context and passes itself, cast to LanguageCodeChangeBroadcastReceiver, to injectReceiver.
 */
package com.aa.swipe.main.config.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        // Double-checked locking: the volatile flag skips the lock once injection is done, and the
        // second check stops two threads that both passed the first check from injecting twice.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((LanguageCodeChangeReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((LanguageCodeChangeBroadcastReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
