package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

/**
 * Base for RecordPromptAnswerActivity. The constructor registers the callback that triggers
 * injection.
 */
public abstract class RecordPromptAnswerActivityBase extends BaseSwipeActivity {
    public RecordPromptAnswerActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                RecordPromptAnswerActivityBase.this.inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    public void inject() {
        // Later calls to inject() do nothing, so dependencies are assigned only once per instance.
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        injected = true;
        ((RecordPromptAnswerActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((RecordPromptAnswerActivity) e_2.a(this));
    }
}
