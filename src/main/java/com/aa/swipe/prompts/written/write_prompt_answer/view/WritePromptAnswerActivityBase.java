package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

/**
 * Base for WritePromptAnswerActivity. The constructor registers the callback that triggers
 * injection.
 */
public abstract class WritePromptAnswerActivityBase extends BaseSwipeActivity {
    public WritePromptAnswerActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                WritePromptAnswerActivityBase.this.inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    public void inject() {
        // Later calls return here, so dependencies are injected only once per instance.
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        injected = true;
        ((WritePromptAnswerActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((WritePromptAnswerActivity) e_2.a(this));
    }
}
