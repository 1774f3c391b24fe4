package com.aa.swipe.core;

import android.content.Context;

import com.elvodex.mvi.view.MviActivity;

/**
 * Injection waits until a context is available; the injected flag limits it to one run per
 * instance.
 */
public abstract class InjectableActivity extends MviActivity {
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new f.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    public InjectableActivity() {
        _initHiltInternal();
    }

    @Override
    public void inject() {
        // Later calls, from the listener or elsewhere, do nothing once injection has run.
        if (!injected) {
            injected = true;
            ((ActivityInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent()).injectActivity((BaseSwipeActivity) ut.e_2.a(this));
        }
    }
}
