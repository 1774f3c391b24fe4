/*
 * Base activity that injects itself through Hilt. Its constructor registers a context-available
 * listener, and when a context arrives, inject() asks the generated component, cast to
 * ActivityInjector, to fill this instance as a BaseSwipeActivity.
 */
package com.aa.swipe.core;

import android.content.Context;

import com.elvodex.mvi.view.MviActivity;

public abstract class InjectableActivity extends MviActivity {
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    public InjectableActivity() {
        _initHiltInternal();
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops. Concrete subclasses must be both a
        // GeneratedComponentManagerHolder and a BaseSwipeActivity, or the casts below throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((ActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((BaseSwipeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
