/*
 * Injects PushNotificationSettingsActivity's dependencies once per instance: a listener added in
 * the constructor calls inject when the activity's context becomes available, and inject casts the
 * activity to GeneratedComponentManagerHolder, takes its component and passes the activity to
 * injectPushNotificationSettingsActivity.
 */
package com.aa.swipe.settings.notifications.push;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushNotificationSettingsActivity extends BaseActivity {
    /**
     * Set to true just before the injector runs, so later calls to inject do nothing and members
     * are not injected twice.
     */
    private boolean injected = false;

    public Hilt_PushNotificationSettingsActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PushNotificationSettingsActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PushNotificationSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPushNotificationSettingsActivity((PushNotificationSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
