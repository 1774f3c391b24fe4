/*
 * Runs member injection for CreateUserActivity once per instance. The constructor registers a
 * listener for when a context becomes available, and that listener calls inject(). inject() casts
 * this activity to GeneratedComponentManagerHolder, takes its generated component as a
 * CreateUserActivityInjector and passes itself in. The concrete activity must be a
 * CreateUserActivity for the casts to succeed.
 */
package com.aa.swipe.createuser.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CreateUserBaseActivity extends BaseSwipeActivity {
    private boolean injected = false;

    /**
     * Creates a new instance of the {@code CreateUserBaseActivity} with no arguments.
     */
    public CreateUserBaseActivity() {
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
            // The flag is set before the injection call, so a repeated inject(), whether direct or
            // from the listener, does nothing.
            injected = true;
            ((CreateUserActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateUserActivity((CreateUserActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
