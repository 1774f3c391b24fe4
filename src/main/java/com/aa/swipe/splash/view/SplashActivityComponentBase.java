/*
 * Injects SplashActivity through SplashActivityInjector when its context becomes available. The
 * constructor registers the listener, and the injected flag keeps injection to a single run.
 */
package com.aa.swipe.splash.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Base class for SplashActivity. */
public abstract class SplashActivityComponentBase extends BaseSwipeActivity {

    private boolean injected = false;

    public SplashActivityComponentBase() {
        // Must run in the constructor so the listener is in place before the context arrives.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so any further inject call returns without work.
            injected = true;
            ((SplashActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
