/*
 * An activity base that registers a context-available listener in its constructor and uses it to
 * run injection. Injection casts the generated component to DramerenModeInjector and the instance
 * to DramerenModeInterstitialActivity, and a flag limits it to one run.
 */
package com.aa.swipe.v25.wrapper.drameren;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DramerenModeActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public DramerenModeActivity() {
        // Registered during construction so the listener is in place before the activity's context
        // becomes available.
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
            // Set first, so a later inject call, from a subclass or the listener, does nothing.
            injected = true;
            ((DramerenModeInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((DramerenModeInterstitialActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
