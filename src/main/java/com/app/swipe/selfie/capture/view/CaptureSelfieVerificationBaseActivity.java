package com.app.swipe.selfie.capture.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import f.b_2;
import ut.c_2;
import ut.e_2;

/**
 * Base activity that injects its members once a context is available.
 */
public abstract class CaptureSelfieVerificationBaseActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public CaptureSelfieVerificationBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor because no context exists yet there.
        addOnContextAvailableListener(
                new b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public void inject() {
        // Guards against injecting twice if the callback fires again.
        if (!injected) {
            injected = true;
            ((CaptureSelfieVerificationInjector) ((c_2) e_2.a(this)).generatedComponent())
                    .inject((CaptureSelfieVerificationActivity) e_2.a(this));
        }
    }
}
