/*
 * Injects WritePromptAnswerActivity's dependencies a single time per instance: a listener added in
 * the constructor calls inject once the activity's context is available, and inject gets the
 * component through the GeneratedComponentManagerHolder cast and hands the activity to
 * injectWritePromptAnswerActivity.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WritePromptAnswerActivity extends MviActivity {
    private boolean injected = false;

    public Hilt_WritePromptAnswerActivity() {
        // The listener is registered during construction because the context becomes available
        // only after the activity object exists.
        this.registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WritePromptAnswerActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WritePromptAnswerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWritePromptAnswerActivity((WritePromptAnswerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
