/*
 * Base activity that injects RecordPromptAnswerActivity's dependencies once its context exists.
 * Construction registers the listener, the listener calls inject(), and inject() casts the
 * generated component to RecordPromptAnswerActivityInjector and passes this activity.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecordPromptAnswerActivityBase extends BaseSwipeActivity {
    public RecordPromptAnswerActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RecordPromptAnswerActivityBase.this.inject();
            }
        });
    }

    /**
     * Guards inject(), so a repeated context callback or an explicit call does not inject twice.
     */
    private boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is raised before the component call, and the casts require this instance to be
        // a RecordPromptAnswerActivity.
        injected = true;
        ((RecordPromptAnswerActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((RecordPromptAnswerActivity) UnsafeCasts.unsafeCast(this));
    }
}
