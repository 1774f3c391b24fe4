/*
 * Injects EmailNotificationSettingsActivity's dependencies once per instance: the constructor
 * registers a listener that calls inject when the activity's context becomes available, and inject
 * gets the component by casting the activity to GeneratedComponentManagerHolder, then passes the
 * activity to injectEmailNotificationSettingsActivity.
 */
package com.aa.swipe.settings.notifications.email;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmailNotificationSettingsActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_EmailNotificationSettingsActivity() {
        // The listener is registered here because the context becomes available only after
        // construction, so it must already be in place.
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EmailNotificationSettingsActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EmailNotificationSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmailNotificationSettingsActivity((EmailNotificationSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
