package com.aa.swipe.settings.manageaccount;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseDeleteAccountSuccessActivity extends BaseSwipeActivity {
    public BaseDeleteAccountSuccessActivity() {
        // Injection waits for the context-available callback rather than running in the
        // constructor.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new f.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    private boolean injected = false;
    @Override
    public void inject() {
        // The flag makes any call after the first do nothing.
        if (!injected) {
            injected = true;
            ((DeleteAccountSuccessInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent())
                    .inject((DeleteAccountSuccessActivity) ut.e_2.a(this));
        }
    }
}
