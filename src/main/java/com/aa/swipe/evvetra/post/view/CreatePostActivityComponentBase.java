/*
 * Injects EvveTraCreatePostActivity through CreatePostActivityInjector once its context becomes
 * available. A listener registered in the constructor triggers inject, and the injected flag
 * limits it to one run.
 */
package com.aa.swipe.evvetra.post.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Base class for [EvveTraCreatePostActivity]. */
public abstract class CreatePostActivityComponentBase extends BaseSwipeActivity {

    private boolean injected = false;

    /** Injects this Activity when its context becomes available. */
    public CreatePostActivityComponentBase() {
        // Registering here, before any lifecycle callback, lets injection run as soon as a context
        // exists.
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
            // The flag is set first, so a repeat callback or direct call does nothing.
            injected = true;
            ((CreatePostActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((EvveTraCreatePostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
