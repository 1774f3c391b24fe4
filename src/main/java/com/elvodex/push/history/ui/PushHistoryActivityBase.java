/*
 * Base activity that supplies PushHistoryActivity's dependencies from a generated component once
 * its context exists. The constructor registers the listener, the listener calls inject(), and
 * inject() casts the component to PushHistoryActivityInjector and passes this activity.
 */
package com.elvodex.push.history.ui;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PushHistoryActivityBase extends BaseSwipeActivity {
    public PushHistoryActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PushHistoryActivityBase.this.inject();
            }
        });
    }

    /**
     * Ensures inject() does its work only once, however often it is called.
     */
    private boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set first, and the casts require this object to be a PushHistoryActivity.
        injected = true;
        ((PushHistoryActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((PushHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
}
