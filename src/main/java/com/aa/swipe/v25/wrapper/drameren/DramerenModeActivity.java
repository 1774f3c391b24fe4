package com.aa.swipe.v25.wrapper.drameren;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class DramerenModeActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public DramerenModeActivity() {
        // Registered in the constructor so the listener exists before any context is available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set first, so a repeated callback or a direct call injects only once.
        if (!injected) {
            injected = true;
            ((DramerenModeInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((DramerenModeInterstitialActivity) e_2.a(this));
        }
    }
}
