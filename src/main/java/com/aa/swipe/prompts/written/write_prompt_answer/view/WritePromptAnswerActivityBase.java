/*
 * Base activity that fills WritePromptAnswerActivity's dependencies after its context becomes
 * available. The constructor adds the listener, the listener calls inject(), and inject() casts
 * the generated component to WritePromptAnswerActivityInjector and passes this activity.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WritePromptAnswerActivityBase extends BaseSwipeActivity {
    public WritePromptAnswerActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                WritePromptAnswerActivityBase.this.inject();
            }
        });
    }

    /**
     * Keeps injection to one run even if inject() is reached more than once.
     */
    private boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag goes up before the component call, and the casts require this object to be a
        // WritePromptAnswerActivity.
        injected = true;
        ((WritePromptAnswerActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((WritePromptAnswerActivity) UnsafeCasts.unsafeCast(this));
    }
}
