/*
 * Injects SelectPromptActivity's dependencies once per instance: the constructor registers a
 * context listener, and when the context becomes available that listener calls inject, which takes
 * the component from the activity cast as a GeneratedComponentManagerHolder and passes the
 * activity to injectSelectPromptActivity.
 */
package com.aa.swipe.prompts.selectprompt.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectPromptActivity extends MviActivity {
    private boolean injected = false;

    public Hilt_SelectPromptActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SelectPromptActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so any later call to inject returns at
            // once.
            this.injected = true;
            ((SelectPromptActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelectPromptActivity((SelectPromptActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
