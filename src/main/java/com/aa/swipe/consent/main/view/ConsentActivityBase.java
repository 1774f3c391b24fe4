/*
 * Injects the consent activity as soon as it has a context. The constructor registers a
 * context-available listener that calls inject(). inject() casts this object's component to
 * ConsentActivityInjector and hands it this object as a ConsentActivity. The injected flag makes
 * every later call a no-op.
 */
package com.aa.swipe.consent.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ConsentActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    public ConsentActivityBase() {
        _initHiltInternal();
    }

    // Injects as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
                });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag flips before injection, so an injector that throws is never retried.
            injected = true;
            ConsentActivityInjector injector =
                    ((ConsentActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            ConsentActivity activity = ((ConsentActivity) UnsafeCasts.unsafeCast(this));
            injector.inject(activity);
        }
    }
}
