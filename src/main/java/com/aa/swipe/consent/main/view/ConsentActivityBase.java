package com.aa.swipe.consent.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class ConsentActivityBase extends BaseSwipeActivity {
    private boolean injected = false;

    /**
     * The listener is registered during construction, so it is in place before the activity first
     * gets a context.
     */
    public ConsentActivityBase() {
        _initHiltInternal();
    }

    // Injects as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override public void a(Context context) {
                inject();
            }
                });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set first, so the listener and any direct call inject at most once, even
            // if injection fails.
            injected = true;
            ConsentActivityInjector injector =
                    ((ConsentActivityInjector) ((c_2) e_2.a(this)).generatedComponent());
            ConsentActivity activity = ((ConsentActivity) e_2.a(this));
            injector.inject(activity);
        }
    }
}
