/*
 * Injects SubscribeActivity2's dependencies once per instance: the constructor adds a context
 * listener that calls inject when the activity's context becomes available, and inject casts the
 * activity to GeneratedComponentManagerHolder, takes its component and passes the activity to
 * injectSubscribeActivity2.
 */
package com.aa.swipe.ratecard2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscribeActivity2 extends BaseActivity {
    /**
     * Once this is true, inject returns without calling the injector again.
     */
    private boolean injected = false;

    public Hilt_SubscribeActivity2() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SubscribeActivity2.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SubscribeActivity2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSubscribeActivity2((SubscribeActivity2) UnsafeCasts.unsafeCast(this));
        }
    }
}
