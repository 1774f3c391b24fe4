/*
 * Activity base that injects MatchActivity's members once, as soon as a context is available: the
 * constructor registers a listener, and that listener calls inject, which asks this activity's own
 * generated component to fill the fields.
 */
package com.aa.swipe.match;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclasses must be MatchActivity and also implement dagger.hilt.internal.GeneratedComponentManagerHolder, or the casts in inject() throw
 * ClassCastException.
 */
public abstract class MatchActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public MatchActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a repeated inject from the listener or
            // elsewhere does nothing.
            injected = true;
            ((MatchActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchActivity((MatchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
