package com.elvodex.push.history.ui;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

/**
 * Base for PushHistoryActivity. The constructor registers the callback that triggers injection.
 */
public abstract class PushHistoryActivityBase extends BaseSwipeActivity {
    public PushHistoryActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies once the activity's context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                PushHistoryActivityBase.this.inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    public void inject() {
        // Later calls return here, so injection happens once per instance.
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early.
        injected = true;
        ((PushHistoryActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((PushHistoryActivity) e_2.a(this));
    }
}
