package com.aa.swipe.prompts.selectprompt.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

/**
 * Base for SelectPromptActivity. Injection is driven from the context-available callback
 * registered in the constructor.
 */
public abstract class SelectPromptActivityBase extends BaseSwipeActivity {
    public SelectPromptActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                SelectPromptActivityBase.this.inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    public void inject() {
        // Repeated calls return here, so fields are injected at most once per instance.
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        injected = true;
        ((SelectPromptActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((SelectPromptActivity) e_2.a(this));
    }
}
