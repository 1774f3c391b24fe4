/*
 * Injects a UserDetailsActivity from the Hilt activity component once its context becomes
 * available. The injected flag makes every later inject() call, from the listener or elsewhere, a
 * no-op.
 */
package com.aa.swipe.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserDetailsActivity extends BaseActivity {
    /**
     * Becomes true on the first injection attempt and stays true for the life of the activity.
     */
    private boolean injected = false;

    public Hilt_UserDetailsActivity() {
        registerContextListener19();
    }

    /**
     * Injection is deferred to this callback because the component can be reached only after the
     * activity is attached to a context.
     */
    private void registerContextListener19() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_UserDetailsActivity.this.inject();
            }
        });
    }

    @Override // com.aa.swipe.core.BaseActivity
    public void inject() {
        // The flag is set before the component call, so a failed injection is never retried.
        if (!this.injected) {
            // The activity is cast to UserDetailsActivity, so the runtime instance must be that
            // subclass, or a ClassCastException follows.
            this.injected = true;
            ((UserDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserDetailsActivity((UserDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
