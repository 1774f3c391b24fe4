/*
 * Injects dependencies once, on the first available context: the constructor registers a listener
 * that calls inject, and inject passes this activity to the component's ItsAMatchActivityInjector.
 */
package com.aa.swipe.v3.itsamatch.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class ItsAMatchBaseActivity extends BaseSwipeActivity {
    public ItsAMatchBaseActivity() {
        super();
        this.injected = false;
        _initHiltInternal();
    }

    // Injects once a context becomes available
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private boolean injected;

    @Override public void inject() {
        if (!injected) {
            // The flag is set before this call, so a failed injection is not retried; the casts
            // throw ClassCastException unless this object is both a component holder and an
            // ItsAMatchActivity.
            injected = true;
            ((ItsAMatchActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectItsAMatchActivity((ItsAMatchActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
