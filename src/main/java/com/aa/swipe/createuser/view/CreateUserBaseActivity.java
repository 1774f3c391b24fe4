package com.aa.swipe.createuser.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class CreateUserBaseActivity extends BaseSwipeActivity {
    private boolean injected = false;

    /**
     * Creates a new instance of the {@code CreateUserBaseActivity} with no arguments.
     */
    public CreateUserBaseActivity() {
        // The listener is registered in the constructor so that injection runs as soon as a
        // context becomes available, before later lifecycle code reads the injected fields.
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
        // The flag is set before the component call, so a repeated or nested inject() does
        // nothing. Injection happens at most once per activity instance.
        if (!injected) {
            injected = true;
            ((CreateUserActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectCreateUserActivity((CreateUserActivity) e_2.a(this));
        }
    }
}
