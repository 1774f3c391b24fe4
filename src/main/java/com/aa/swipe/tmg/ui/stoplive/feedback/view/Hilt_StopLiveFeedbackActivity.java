/*
 * Gives a StopLiveFeedbackActivity its dependencies from the Hilt activity component exactly once.
 * Injection starts from a listener registered in the constructor, and the injected flag then
 * blocks any repeat call.
 */
package com.aa.swipe.tmg.ui.stoplive.feedback.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StopLiveFeedbackActivity extends BaseActivity {
    /**
     * Becomes true on the first inject() call and never returns to false, so every later call to
     * inject() does nothing.
     */
    private boolean injected = false;

    public Hilt_StopLiveFeedbackActivity() {
        registerContextListener18();
    }

    /**
     * Injection waits for this callback because it needs the activity to be attached to a context,
     * which it is not while it is being constructed.
     */
    private void registerContextListener18() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_StopLiveFeedbackActivity.this.inject();
            }
        });
    }

    @Override // com.aa.swipe.core.BaseActivity
    public void inject() {
        // The flag is set before the component call. If injection throws, it is not tried again,
        // and repeat calls return without effect.
        if (!this.injected) {
            // The cast to StopLiveFeedbackActivity works only when the runtime instance is that
            // subclass. Any other subclass fails with a ClassCastException.
            this.injected = true;
            ((StopLiveFeedbackActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStopLiveFeedbackActivity((StopLiveFeedbackActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
